// Stand-in for XXPermissions OnPermissionCallback (renamed): the same type as z9.b_2.
package permission;

import java.util.List;

public interface PermissionCallback extends z9.b_2 {
    void onPermissionsGranted(List<String> permissions, boolean allGranted);

    void onPermissionsDenied(List<String> permissions, boolean permanentlyDenied);

    @Override
    default void a(List<String> permissions, boolean all) {
        onPermissionsGranted(permissions, all);
    }

    @Override
    default void b(List<String> permissions, boolean never) {
        onPermissionsDenied(permissions, never);
    }
}
