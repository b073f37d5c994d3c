/*
 * Handles clicks for MenuFragment's scanAnimLayout (mode 0) and yasuoLayout (mode 1); the non-zero
 * branch builds an explicit Intent for PCCompressActivity from host.f0() and passes it to host.s0.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PCCompressActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

/**
 * 点击事件处理类
 */
public final class CompressClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int mode;
    public final MenuFragment host;

    public CompressClickListener(MenuFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    // mode 0 打开相机页面（类型 4），其他打开图片压缩页面

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NewCameraMagnifygActivity.Companion.launch(host.f0(), 4, true);
                return;
            default:
                host.s0(new Intent(host.f0(), PCCompressActivity.class));
                return;
        }
    }
}
