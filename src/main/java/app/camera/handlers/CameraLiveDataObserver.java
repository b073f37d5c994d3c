package app.camera.handlers;

/**
 * Forwards each observed value to the callback. Both branches are the same: kind 0 and any other
 * value pass the value on unchanged.
 */
public final class CameraLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final functions.UnaryCallback callback;

    public CameraLiveDataObserver(functions.UnaryCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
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
