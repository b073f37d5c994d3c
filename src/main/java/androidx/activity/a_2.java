package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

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
        // Every getter passes the event to Intrinsics.checkNotNullParameter before reading it.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent)
    {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    public final float b(BackEvent backEvent)
    {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent)
    {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }
}
