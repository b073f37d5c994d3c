// Stand-in for AndroidX core ViewCompat (renamed): receiveContent = performReceiveContent; a view
// without a receiver consumes nothing, so the whole payload comes back.
package viewcompat;

import android.view.View;

public final class ViewSupport {
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        return payload;
    }
}
