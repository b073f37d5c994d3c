package app.camera.handlers;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same shape as CameraLiveDataObserver. Every kind reads NewCameraMagnifygActivity.Companion and
 * passes the observed value to the callback unchanged, so kind has no effect on behavior.
 */
public final class CameraLiveDataObserverB implements androidx.lifecycle.Observer {
                public final int kind;
                public final Function1<Object, Object> callback;

                public CameraLiveDataObserverB(Function1<Object, Object> lambda, int switchingField) {
                    this.kind = switchingField;
                    this.callback = lambda;
                }

                @Override
                public final void onChanged(Object obj) {
                    // Any kind other than 0 takes the default branch, which does the same thing.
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
