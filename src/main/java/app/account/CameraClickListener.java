/*
 * Handles clicks for two MenuFragment views chosen by mode: MenuFragment wires mode 0 to
 * scanVegetableLayout and mode 1 to imgToPdfCard. The permission branch sets
 * explain-before-request, a rationale callback and a forward-to-settings callback before calling
 * request, whose result goes to a CallbackHandler built with host and code 8.
 */
package app.account;

import android.view.View;

import app.camera.CallbackHandler;

import com.permissionx.guolindev.request.PermissionBuilder;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import storagepermission.GalleryPermissionCallbacks;

import storagepermission.ResultCallbacks;

public final class CameraClickListener implements View.OnClickListener {
    // mode 0 打开相机页面（类型 2），其他先申请存储权限
    public final MenuFragment host;
    public final int mode;

    public CameraClickListener(MenuFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NewCameraMagnifygActivity.Companion.launch(host.f0(), 2, true);
                return;
            default:
                host.g0();
                androidx.fragment.app.FragmentActivity activity = host.f0();
                PermissionBuilder builder = new b2.a_2(activity)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                // These three fields are assigned before request(...) so the flow it starts uses
                // them.
                builder.explainReasonBeforeRequest = true;
                builder.explainReasonCallback = ResultCallbacks.EXPLAIN_REASON;
                builder.forwardToSettingsCallback = GalleryPermissionCallbacks.FORWARD_TO_SETTINGS;
                builder.request(new CallbackHandler(host, 8));
                return;
        }
    }
}
