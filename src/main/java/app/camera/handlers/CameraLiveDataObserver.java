package app.camera.handlers;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each observed value to the callback. Both branches are the same: kind 0 and any other
 * value read the same companion and pass the value on unchanged.
 */
public final class CameraLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1<Object, Object> callback;

            public CameraLiveDataObserver(Function1<Object, Object> lambda, int switchingField) {
                this.kind = switchingField;
                this.callback = lambda;
            }

            @Override
            public final void onChanged(Object obj) {
                switch (this.kind) {
                    case 0: {
                        Function1<Object, Object> tmp0 = this.callback;
                        NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
                        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                        tmp0.invoke(obj);
                        break;
                    }
                    default: {
                        Function1<Object, Object> tmp0 = this.callback;
                        NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
                        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                        tmp0.invoke(obj);
                    }
                }
            }
        }
