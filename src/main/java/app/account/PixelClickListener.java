/*
 * Click handler bound to an OtherSaoMiaoFragment; both branches build their target from host.f0(),
 * one through NewCameraMagnifygActivity.Companion.launch and the other as an explicit Intent
 * passed to host.s0.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PicturePixelActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

public final class PixelClickListener implements View.OnClickListener {
    public final OtherSaoMiaoFragment host;
    /**
     * Any value other than 0 selects the default branch.
     */
    public final int mode;

    public PixelClickListener(OtherSaoMiaoFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    // mode 0 打开相机页面（类型 5），其他打开像素图片页面
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NewCameraMagnifygActivity.Companion.launch(host.f0(), 5, true);
                return;
            default:
                host.s0(new Intent(host.f0(), PicturePixelActivity.class));
                return;
        }
    }
}
