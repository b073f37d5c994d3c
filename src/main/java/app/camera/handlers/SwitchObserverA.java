package app.camera.handlers;

/**
 * Passes every observed value unchanged to the callback. All branches of kind behave the same.
 */
public final class SwitchObserverA implements androidx.lifecycle.Observer {
    public final int kind;
    public final functions.UnaryCallback callback;


    public SwitchObserverA(functions.UnaryCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 and 1 have their own branches; every other kind falls to the default.
        switch (kind) {
            case 0:
            {
                kotlin.ActivityUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1:
            {
                kotlin.ActivityUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);

                return;
            }
            default:
            {
                kotlin.ActivityUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
