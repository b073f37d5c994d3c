// Stand-in for PermissionX RequestCallback (renamed): onPermissionResult() is onResult.
package app.permission;

import java.util.List;

public interface PermissionListener extends ja.c_2 {
    void onPermissionResult(boolean allGranted, List grantedList, List deniedList);

    @Override
    default void c(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        onPermissionResult(allGranted, grantedList, deniedList);
    }
}
