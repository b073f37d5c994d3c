/*
 * One object serves as both callbacks of a permission library request. onExplainReason shows the
 * library's reason dialog for the given permissions, with fixed Chinese text and confirm and
 * cancel labels. onResult opens a content picker for any image type when everything was granted.
 * Otherwise it shows a long toast that lists the denied permissions.
 */
package app.camera;

import android.content.Intent;
import android.widget.Toast;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

import java.util.List;

import app.listeners.FirstEditSavePermissionListener;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

/**
 * Storage-permission callbacks of the blend editor's first page. Kind 5 explains the request
 * (FirstEditStoragePermissionListener); kind 6 takes the result of the photo tab's request
 * (FirstEditSavePermissionListener) and opens the gallery.
 */
public final class FirstEditPermissionCallback implements ExplainReasonCallback, RequestCallback {
    public final Object target;
    public final int kind;

    public FirstEditPermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List list) {
        scope.showRequestReasonDialog(list, "为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // target must be a FirstEditSavePermissionListener, whatever kind was given, or this cast
        // throws ClassCastException.
        FirstEditPageActivity activity = ((FirstEditSavePermissionListener) target).activity;
        if (allGranted) {
            // The chosen image comes back to the activity's onActivityResult under REQUEST_PICK.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), FirstEditPageActivity.REQUEST_PICK);
        } else {
            Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }
}
