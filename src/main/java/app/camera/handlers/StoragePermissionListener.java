/*
 * Handles the XXPermissions outcome for the card scan screen: a full grant sets the activity's
 * permission flag and lets it continue, and any denial closes the screen, first opening the system
 * permission page when the denial is permanent.
 */
package app.camera.handlers;

import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.CardScanActivity;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionListener implements OnPermissionCallback {

    public final CardScanActivity activity;

    public StoragePermissionListener(CardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // In this callback a partial grant neither continues nor finishes the screen.
        if (allGranted) {
            activity.permissionGrantedDelegate.setValue(activity, CardScanActivity.delegatedProperties[0], Boolean.TRUE);
            activity.onPermissionGranted();
        }
    }
    @Override
    public void onDenied(List<String> permissions, boolean permanentlyDenied) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (permanentlyDenied) {
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show();
            XXPermissions.startPermissionActivity(activity, permissions);
        } else {
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
        }
        // finish runs for both denial cases, so the screen closes even right after the settings
        // page is opened.
        activity.finish();
    }
}
