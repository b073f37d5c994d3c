/*
 * Keeps a fixed snapshot of a platform BackEvent. It copies touch position, progress and swipe
 * edge through Api34Impl, so the values stay usable apart from the event.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat
{
    public final float progress;

    public final int swipeEdge;

    public final float touchX;

    public final float touchY;

    /* 从 BackEvent 复制触点坐标、进度和边缘 */
    public BackEventCompat(BackEvent backEvent)
    {
        // Read once at construction. All fields are final, so later changes to the event are not
        // seen.
        Api34Impl api = Api34Impl.INSTANCE;
        this.touchX = api.touchX(backEvent);
        this.touchY = api.touchY(backEvent);
        this.progress = api.progress(backEvent);
        this.swipeEdge = api.swipeEdge(backEvent);
    }

    @Override
    public String toString()
    {
        // Produces text such as BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5,
        // swipeEdge=0}.
        return android.support.v4.media.a_2.l("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge=").append(swipeEdge).append('}').toString();
    }
}
