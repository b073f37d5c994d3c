/*
 * Hands the refused permissions to the scope's g, together with a message asking the user to grant
 * them by hand in Settings and the labels for an OK button and a cancel button.
 */
package app.settings;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;

import java.util.List;


/** After a permanent refusal, offers the app's settings page (the PDF screens). */
public class SettingsForwardCallback implements ForwardToSettingsCallback {
    /** The screen asking: the PDF screens and fragments. */
    public final Object host;

    public SettingsForwardCallback(Object host) {
        this.host = host;
    }

    @Override
    public void onForwardToSettings(b2.a_2 scope, List<String> deniedList) {
        scope.g(deniedList, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
