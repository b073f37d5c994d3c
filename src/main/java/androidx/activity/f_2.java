package androidx.activity;

import app.function.Callback;

public final class f_2 implements Callback
{
    public final ComponentActivity a;

    public f_2(ComponentActivity componentActivity)
    {
        a = componentActivity;
    }

    @Override
    public final Object invoke()
    {
        // Only the side effect matters; invoke always returns null.
        a.reportFullyDrawn();
        return null;
    }
}
