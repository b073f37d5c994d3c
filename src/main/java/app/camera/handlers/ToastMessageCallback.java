/*
 * Ends a request whose result is a plain message: it closes the loading dialog, then shows the
 * string as a short toast.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToastMessageCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public ToastMessageCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast accepts a String or null; any other result type throws ClassCastException.
        String str = (String) t;
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();

        return Unit.INSTANCE;
    }
}
