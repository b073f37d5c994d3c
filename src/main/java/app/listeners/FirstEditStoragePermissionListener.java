/*
 * Requests write-external-storage permission on the first edit screen, asking for an explanation
 * first. The explanation callback is built from this listener and code 5. The settings step uses
 * the edit forward-to-settings callback. The result goes to an adapter built from this listener
 * and code 3.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

import app.camera.CallbackAdapter;
import app.camera.FirstEditPermissionCallback;

import app.permission.PermissionRequestBuilder;

import com.permissionx.guolindev.request.PermissionBuilder;

import storagepermission.ResultCallbacks;

public class FirstEditStoragePermissionListener implements View.OnClickListener {

    public final FirstEditPageActivity activity;

    public FirstEditStoragePermissionListener(FirstEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionBuilder request = new PermissionRequestBuilder(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
        request.explainReasonBeforeRequest = true;
        request.explainReasonCallback = new FirstEditPermissionCallback(this, 5);
        request.forwardToSettingsCallback = ResultCallbacks.EDIT_FORWARD_TO_SETTINGS;
        request.request(new CallbackAdapter(this, 3));
    }
}
