/*
 * Handles the result of a permission request for the watermark screen: when granted it opens the
 * image picker with the intent and request code stored on the activity, and when denied it shows a
 * short toast.
 */
package app.click;

import android.widget.Toast;

import app.util.AdManager;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.nicai.caixunhelper.R;

// 权限回调：通过后启动待打开的页面，否则提示检查权限
public final class PermissionCallback implements AdManager.Permission.PermissionResultCallback {

    public final ToolsWaterMarkActivity activity;

    public PermissionCallback(ToolsWaterMarkActivity activity) {

        this.activity = activity;

    }

    @Override

    public void onGranted() {
        // The stored request code is what lets the activity match the returned image to this
        // launch.
        activity.startActivityForResult(activity.pickImageIntent, activity.pickImageRequestCode);
    }




    @Override

    public void onDenied() {
        Toast.makeText(activity, activity.getString(R.string.please_examine_premiss), Toast.LENGTH_SHORT).show();
    }




}
