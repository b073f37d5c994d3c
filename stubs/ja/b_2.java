// Stand-in for PermissionX ForwardToSettingsCallback (obfuscated): c() is onForwardToSettings.
package ja;

import java.util.List;

public interface b_2 {
    void c(b2.a_2 scope, List<String> deniedList);
}
