// Stand-in for PermissionX RequestCallback (renamed): onPermissionResult() is onResult.
package app.permission;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public interface PermissionListener extends RequestCallback {
    void onPermissionResult(boolean allGranted, List grantedList, List deniedList);

    @Override
    default void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        onPermissionResult(allGranted, grantedList, deniedList);
    }
}
