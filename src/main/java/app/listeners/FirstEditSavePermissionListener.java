/*
 * Requests write-external-storage permission through the PermissionX builder when clicked on the
 * first edit screen. An explanation is shown before the system prompt, using a callback built from
 * this listener and code 4. The shared forward-to-settings callback handles the denied case. The
 * final outcome goes to a callback built from this listener and code 6.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

import app.camera.CallbackHandler;
import app.camera.FirstEditPermissionCallback;

import app.permission.PermissionRequestBuilder;

import storagepermission.CameraPermissionCallbacks;

import com.permissionx.guolindev.request.PermissionBuilder;

public class FirstEditSavePermissionListener implements View.OnClickListener {

    public final FirstEditPageActivity activity;

    public FirstEditSavePermissionListener(FirstEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PermissionBuilder request = new PermissionRequestBuilder(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
        request.explainReasonBeforeRequest = true;
        request.explainReasonCallback = new CallbackHandler(this, 4);
        request.forwardToSettingsCallback = CameraPermissionCallbacks.FORWARD_TO_SETTINGS;
        request.request(new FirstEditPermissionCallback(this, 6));
    }
}
