/*
 * Wraps a ComponentActivity as a no-argument Kotlin function, so code that takes a Function0 can
 * trigger that activity's reportFullyDrawn call.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnCallback implements Function0<Object>
{
    public final ComponentActivity activity;

    public ReportFullyDrawnCallback(ComponentActivity componentActivity)
    {
        activity = componentActivity;
    }

    @Override
    public final Object invoke()
    {
        // Only the side effect matters; invoke always returns null.
        activity.reportFullyDrawn();
        return null;
    }
}
