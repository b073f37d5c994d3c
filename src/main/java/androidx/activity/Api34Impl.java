/*
 * Wraps the platform BackEvent class: one method builds an event from its four values, and the
 * others read each value back. BackEventCompat uses the getters to copy an event. BackEvent exists
 * only from API level 34, so these calls need that level.
 */
package androidx.activity;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class Api34Impl
{
    /**
     * Stateless shared instance.
     */
    public static final Api34Impl INSTANCE = new Api34Impl();

    /**
     * Arguments go in BackEvent constructor order: touchX, touchY, progress, swipeEdge.
     */
    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge)
    {
        // The values are not checked here and go straight to the platform constructor.
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float touchX(BackEvent backEvent)
    {
        // Every getter passes the event to Intrinsics.checkNotNullParameter before reading it.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float touchY(BackEvent backEvent)
    {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    public final float progress(BackEvent backEvent)
    {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int swipeEdge(BackEvent backEvent)
    {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }
}
