package app.camera.handlers;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.img.PicStyleActivity;

import java.util.List;

import app.account.AccountFragment;
import app.scan.ImageSourceFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer type for several sources. target is a Function1 for kinds 0 to 3 and an
 * AccountFragment.ClassifyAdapter for any other kind. A mismatch fails with a ClassCastException.
 */
public final class ListenerDispatcher implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object delegate, int switchingField) {
        this.kind = switchingField;
        this.target = delegate;
    }


    @Override
    public final void onChanged(Object event) {
        // Kinds 0 to 3 differ only in which static member they read before passing the value on.
        switch (this.kind) {
            case 0: {
                Function1<Object, Object> tmp0 = (Function1<Object, Object>) this.target;
                NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(event);
                break;
            }
            case 1: {
                Function1<Object, Object> tmp02 = (Function1<Object, Object>) this.target;
                NewCameraMagnifygActivity.Companion companion2 = NewCameraMagnifygActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(event);
                break;
            }
            case 2: {
                Function1<Object, Object> tmp03 = (Function1<Object, Object>) this.target;
                ImageSourceFragment imageSourceFragment = ImageSourceFragment.instance;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(event);
                break;
            }
            case 3: {
                Function1<Object, Object> tmp04 = (Function1<Object, Object>) this.target;
                int i = PicStyleActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(event);
                break;
            }
            // The default branch expects the value to be a List. The adapter's items field is set
            // to that same list object.
            default: {
                AccountFragment.ClassifyAdapter classifyAdapter = (AccountFragment.ClassifyAdapter) this.target;
                List list = (List) event;
                int i2 = AccountFragment.NO_VALUE;
                classifyAdapter.items = list;
                classifyAdapter.a.b();
            }
        }
    }
}
