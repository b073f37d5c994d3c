/*
 * Receives a recognition token as a one-argument Kotlin function. It closes the camera activity's
 * loading dialog when one is set, then stores the result, cast to DiscernTokenBean, on the
 * activity, and returns Unit. A null result passes the cast and clears the stored token.
 */
package app.camera.handlers;

import android.app.Dialog;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraTokenCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    @Override
    public Object invoke(Object result) {
        DiscernTokenBean tokenBean = (DiscernTokenBean) result;

        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.tokenBean = tokenBean;
        return kotlin.Unit.INSTANCE;
    }

    public CameraTokenCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }
}
