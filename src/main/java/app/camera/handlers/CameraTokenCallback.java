package app.camera.handlers;

import android.app.Dialog;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

public final class CameraTokenCallback extends lambda.LambdaBase implements functions.UnaryCallback {
    public final NewCameraMagnifygActivity activity;

    @Override
    public Object invoke(Object result) {
        DiscernTokenBean tokenBean = (DiscernTokenBean) result;

        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.tokenBean = tokenBean;
        return unit.UnitValue.INSTANCE;
    }

    public CameraTokenCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }
}
