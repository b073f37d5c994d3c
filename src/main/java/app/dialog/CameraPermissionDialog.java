/*
 * Two-button dialog built entirely in the constructor and not cancelable; each button dismisses
 * the dialog before calling the matching callback method.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.nicai.caixunhelper.R;

/** Explains why the camera and storage permissions are needed; agree asks again, refuse gives up. */
public class CameraPermissionDialog extends Dialog {
    /**
     * Read at click time, so it may be set after construction; if it is null, the buttons only
     * close the dialog.
     */
    public Callback callback;

    public interface Callback {
        void retryPermissionRequest();

        void onPermissionDenied();
    }

    public CameraPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.camera_permission_dialog);
        setCancelable(false);
        findViewById(R.id.permission_agree_button).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.retryPermissionRequest();
        });
        findViewById(R.id.permission_refuse_button).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onPermissionDenied();
        });
    }
}
