package androidx.activity;

import app.function.Callback;

public final class ReportFullyDrawnCallback implements Callback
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
