// Stand-in for XXPermissions OnPermissionCallback (obfuscated): a = onGranted(list, all), b = onDenied(list, never).
package z9;

import java.util.List;

public interface b_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
