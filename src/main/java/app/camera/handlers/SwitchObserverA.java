package app.camera.handlers;

import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every observed value unchanged to the callback. kind only selects which class's static
 * member is read before the call; all branches behave the same.
 */
public final class SwitchObserverA implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1<Object, Object> callback;


    public SwitchObserverA(Function1<Object, Object> lambda, int switchingField) {
        this.kind = switchingField;
        this.callback = lambda;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 and 1 have their own branches; every other kind falls to the default.
        switch (kind) {
            case 0:
            {
                Function1<Object, Object> tmp0 = callback;
                kotlin.reflect.KProperty<?>[] kPropertyArr = CardScanActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 1:
            {
                Function1<Object, Object> tmp0 = callback;
                NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);

                return;
            }
            default:
            {
                Function1<Object, Object> tmp0 = callback;
                int i = PicStyleActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }
}
