/*
 * Click handler for viewCard (mode 0), shuiyingLayout (mode 1) and addPassCard (mode 2) in
 * MenuFragment. Mode 1 passes an Intent for ToolsWaterMarkActivity to host.s0; mode 0 and any
 * other value each request both external-storage permissions, asking for an explanation first, and
 * differ only in callbacks: mode 0 uses GalleryPermissionCallbacks for both hooks and a
 * ResultHandler with code 4, the default branch uses CameraPermissionCallbacks and
 * RationaleCallbacks with a CallbackDispatcher with code 12.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import app.camera.CallbackDispatcher;

import com.permissionx.guolindev.request.PermissionBuilder;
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
        switch (mode) {
            case 0:
                // Unlike the permission branches in ScanClickListener and CameraClickListener,
                // neither permission branch here calls host.g0() before building the request.
                androidx.fragment.app.FragmentActivity activity = host.f0();
                PermissionBuilder builder = new b2.a_2(activity)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                builder.explainReasonBeforeRequest = true;
                builder.explainReasonCallback = GalleryPermissionCallbacks.EXPLAIN_REASON;
                builder.forwardToSettingsCallback = GalleryPermissionCallbacks.FORWARD_TO_SETTINGS;
                builder.request(new ResultHandler(host, 4));
                return;
            case 1:
                host.s0(new Intent(host.f0(), ToolsWaterMarkActivity.class));
                return;
            default:
                androidx.fragment.app.FragmentActivity activity2 = host.f0();
                PermissionBuilder builder2 = new b2.a_2(activity2)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                builder2.explainReasonBeforeRequest = true;
                builder2.explainReasonCallback = CameraPermissionCallbacks.EXPLAIN_REASON;
                builder2.forwardToSettingsCallback = RationaleCallbacks.FORWARD_TO_SETTINGS;
                builder2.request(new CallbackDispatcher(host, 12));
                return;
        }
    }
}
