// Stand-in for AndroidX ViewDragHelper: continueSettling; nothing starts a settle in this app.
package androidx.customview.widget;

public class ViewDragHelper {
    /** 2 = settling. */
    public int mDragState;

    /** Whether the captured view is still settling. */
    public boolean continueSettling(boolean deferCallbacks) {
        // Unlike AndroidX, this stub moves no view and ignores deferCallbacks; it only reports the
        // state.
        return mDragState == 2;
    }
}
