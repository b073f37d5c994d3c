package app.camera.handlers;

/**
 * Same shape as CameraLiveDataObserver. Every kind passes the observed value to the callback
 * unchanged, so kind has no effect on behavior.
 */
public final class CameraLiveDataObserverB implements androidx.lifecycle.Observer {
    public final int kind;
    public final functions.UnaryCallback callback;

    public CameraLiveDataObserverB(functions.UnaryCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any kind other than 0 takes the default branch, which does the same thing.
        switch (this.kind) {
            case 0: {
                kotlin.ActivityUtils.checkParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(obj);
                break;
            }
            default: {
                kotlin.ActivityUtils.checkParameterNotNull(this.callback, "$tmp0");
                this.callback.invoke(obj);
            }
        }
    }
}
