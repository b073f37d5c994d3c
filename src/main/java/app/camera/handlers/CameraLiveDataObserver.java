package app.camera.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each observed value to the callback. Both branches are the same: kind 0 and any other
 * value pass the value on unchanged.
 */
public final class CameraLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1<Object, Object> callback;

    public CameraLiveDataObserver(Function1<Object, Object> callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
            }
        }
    }
}
