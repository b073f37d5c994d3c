package app.camera.handlers;

import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import java.util.Objects;

import app.dialog.CameraPermissionDialog;
import com.hjq.permissions.XXPermissions;

public final class CameraPermissionCallback implements CameraPermissionDialog.Callback {
    public final CardScanActivity activity;

    public CameraPermissionCallback(CardScanActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void retryPermissionRequest() {
        CardScanActivity activity1 = activity;
        kotlin.reflect.KProperty<?>[] kPropertyArr = CardScanActivity.delegatedProperties;
        Objects.requireNonNull(activity1);

        XXPermissions request = new XXPermissions(activity1);
        NewCameraMagnifygActivity.Companion companion = NewCameraMagnifygActivity.Companion;
        Objects.requireNonNull(companion);
        request.permission(NewCameraMagnifygActivity.PERMISSIONS);
        request.request(new StoragePermissionListener(activity1));
    }

    @Override
    public void onPermissionDenied() {
        Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", 0).show();
        activity.finish();
    }
}
