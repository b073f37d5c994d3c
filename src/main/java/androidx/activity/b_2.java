package androidx.activity;

import android.window.BackEvent;

public final class b_2
{
    /**
     * Field letters do not follow declaration order. a is touchX, b is touchY, c is progress and d
     * is swipeEdge.
     */
    public final float c;

    public final int d;

    public final float a;

    public final float b;

    /* 从 BackEvent 复制触点坐标、进度和边缘 */
    public b_2(BackEvent backEvent)
    {
        // Read once at construction. All fields are final, so later changes to the event are not
        // seen.
        a_2 backEventUtils = a_2.a;
        float touchX = backEventUtils.d(backEvent);
        float touchY = backEventUtils.e(backEvent);
        float progress = backEventUtils.b(backEvent);
        int swipeEdge = backEventUtils.c(backEvent);
        this.a = touchX;
        this.b = touchY;
        this.c = progress;
        this.d = swipeEdge;
    }

    @Override
    public String toString()
    {
        return android.support.v4.media.a_2.l("BackEventCompat{touchX=").append(a).append(", touchY=").append(b)
                .append(", progress=").append(c).append(", swipeEdge=").append(d).append('}').toString();
    }
}
