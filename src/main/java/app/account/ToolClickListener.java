/*
 * Handles MenuFragment's qrcodeLayout (mode 0) and yingcangLayout (mode 1), passing an explicit
 * Intent built from host.f0() to host.s0; only the mode 0 branch calls host.g0() first.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PictureHideActivity;
import com.ralrobex.smalltoolslibrary.QRCodeActivity;

public final class ToolClickListener implements View.OnClickListener {
    public final MenuFragment host;
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int mode;

    public ToolClickListener(MenuFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    // mode 0 打开二维码页面，其他打开照片隐藏页面

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                host.g0();
                host.s0(new Intent(host.f0(), QRCodeActivity.class));
                return;
            default:
                host.s0(new Intent(host.f0(), PictureHideActivity.class));
                return;
        }
    }
}
