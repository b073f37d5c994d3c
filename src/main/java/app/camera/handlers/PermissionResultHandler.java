/*
 * Receives the outcome of the camera and storage permission request for SpyglassToolsActivity and
 * records it in the activity's preference-backed flags. A full grant stores the granted flag and
 * binds the camera.
 */
package app.camera.handlers;

import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public final class PermissionResultHandler implements OnPermissionCallback {
    public final SpyglassToolsActivity activity;

    public PermissionResultHandler(SpyglassToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant, with all false, neither records the granted flag nor binds the camera.
        if (all) {
            // 记录已授权
            activity.grantPermissionPref.setValue(activity, SpyglassToolsActivity.delegatedProperties[0], true);
            activity.bindCamera();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // 记录已拒绝
        activity.refusePermissionPref.setValue(activity, SpyglassToolsActivity.delegatedProperties[1], true);

        // Any refusal stores the refusal flag and closes the activity. When never is set,
        // XXPermissions.startPermissionActivity also receives the refused permissions.
        if (never) {
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show();
            XXPermissions.startPermissionActivity(activity, permissions);
        } else {
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show();
        }

        activity.finish();
    }
}
