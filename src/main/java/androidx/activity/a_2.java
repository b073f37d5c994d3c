package androidx.activity;

import android.window.BackEvent;

import app.core.Checks;

public final class a_2
{
    /**
     * Stateless shared instance.
     */
    public static final a_2 a = new a_2();

    /**
     * Arguments go in BackEvent constructor order: touchX, touchY, progress, swipeEdge.
     */
    public final BackEvent a(float f, float f2, float f3, int i)
    {
        return new BackEvent(f, f2, f3, i);
    }

    public final float d(BackEvent backEvent)
    {
        // Every getter passes the event to Checks.notNull before reading it.
        Checks.notNull(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent)
    {
        Checks.notNull(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    public final float b(BackEvent backEvent)
    {
        Checks.notNull(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent)
    {
        Checks.notNull(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }
}
