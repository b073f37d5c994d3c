/*
 * Handles the two buttons of the camera permission dialog for a card scan screen: retry asks again
 * for NewCameraMagnifygActivity.PERMISSIONS through XXPermissions, with StoragePermissionListener
 * taking the result, and denial shows a toast and closes the screen.
 */
package app.camera.handlers;

import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import java.util.Objects;

import app.dialog.CameraPermissionDialog;
import com.hjq.permissions.XXPermissions;

public final class CameraPermissionCallback implements CameraPermissionDialog.Callback {
    public final CardScanActivity activity;

    public CameraPermissionCallback(CardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void retryPermissionRequest() {
        // Throws before any request is built if no activity was given.
        Objects.requireNonNull(activity);

        XXPermissions request = new XXPermissions(activity);
        request.permission(NewCameraMagnifygActivity.PERMISSIONS);
        request.request(new StoragePermissionListener(activity));
    }

    @Override
    public void onPermissionDenied() {
        Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
