package app.account;

import android.content.Intent;
import android.view.View;

import app.camera.CallbackDispatcher;

import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;

import storagepermission.CameraPermissionCallbacks;
import storagepermission.GalleryPermissionCallbacks;

import results.ResultHandler;

import storagepermission.RationaleCallbacks;

public final class WatermarkClickListener implements View.OnClickListener {
    // mode 1 打开图片水印页面，其他先申请存储权限
    public final MenuFragment host;
    public final int mode;

    public WatermarkClickListener(MenuFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and the default both request storage permission but use different handlers. Mode
        // 0 uses ResultHandler with 4, the default CallbackDispatcher with 12.
        switch (mode) {
            case 0:
                androidx.fragment.app.r_2 activity = host.f0();
                // The rationale and settings callbacks are assigned before the final e call starts
                // the request.
                ma.u_2 builder = new b2.a_2(activity)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                builder.i = true;
                builder.r = GalleryPermissionCallbacks.EXPLAIN_REASON;
                builder.s = GalleryPermissionCallbacks.FORWARD_TO_SETTINGS;
                builder.e(new ResultHandler(host, 4));
                return;
            case 1:
                host.s0(new Intent(host.f0(), ToolsWaterMarkActivity.class));
                return;
            default:
                androidx.fragment.app.r_2 activity2 = host.f0();
                ma.u_2 builder2 = new b2.a_2(activity2)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                builder2.i = true;
                builder2.r = CameraPermissionCallbacks.EXPLAIN_REASON;
                builder2.s = RationaleCallbacks.FORWARD_TO_SETTINGS;
                builder2.e(new CallbackDispatcher(host, 12));
                return;
        }
    }
}
