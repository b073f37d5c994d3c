// Stand-in for AndroidX ViewDragHelper: settle() = continueSettling; nothing starts a settle in this app.
package app.widget;

public class DragHelper {
    /** 2 = settling. */
    public int state;

    /** Whether the captured view is still settling. */
    public boolean settle(boolean deferCallbacks) {
        return state == 2;
    }
}
