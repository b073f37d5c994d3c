// Stand-in for CameraX TagBundle: tags attached to a capture request.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());
    public final Map<String, Object> mTagMap;

    public TagBundle(Map<String, Object> tags) {
        mTagMap = tags;
    }
}
