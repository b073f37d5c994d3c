// Stand-in for CameraX TagBundle: tags (a) attached to a capture request.
package storagepermission;

import java.util.Collections;
import java.util.Map;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());
    public final Map<String, Object> a;

    public TagBundle(Map<String, Object> tags) {
        a = tags;
    }
}
