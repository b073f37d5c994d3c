package app.settings;

import java.util.List;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

/** After a permanent refusal, offers the app's settings page (images to PDF). */
public final class SettingsForwardCallback implements ja.b_2 {
    public final ImageToPdfActivity activity;

    public SettingsForwardCallback(ImageToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b2.a_2 scope, List<String> deniedList) {
        scope.g(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
