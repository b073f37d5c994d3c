// Stand-in for PermissionX ForwardToSettingsCallback; its scope is the b2.a_2 forward scope.
package com.permissionx.guolindev.callback;

import java.util.List;

public interface ForwardToSettingsCallback {
    void onForwardToSettings(b2.a_2 scope, List<String> deniedList);
}
