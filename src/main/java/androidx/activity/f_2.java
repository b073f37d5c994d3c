package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0<Object>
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
