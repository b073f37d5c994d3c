// Stand-in for PermissionX RequestCallback (obfuscated): c() is onResult.
package ja;

import java.util.List;

public interface c_2 {
    void c(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
