package app.camera.handlers;

import android.app.Dialog;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    @Override
    public Object invoke(Object discernTokenBean) {
        DiscernTokenBean obj = (DiscernTokenBean) discernTokenBean;

        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.tokenBean = obj;
        return kotlin.Unit.INSTANCE;
    }

    public CameraResultHandler(NewCameraMagnifygActivity this$0) {
        super(1);
        this.activity = this$0;
    }
}
