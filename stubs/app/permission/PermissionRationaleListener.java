// Stand-in for PermissionX ExplainReasonCallback (renamed): showPermissionRationale() is onExplainReason.
package app.permission;

import java.util.List;

import app.permission.scope.PermissionRequestScope;

public interface PermissionRationaleListener extends ja.a_2 {
    void showPermissionRationale(PermissionRequestScope scope, List list);

    @Override
    default void d(ma.x_2 scope, List<String> deniedList) {
        showPermissionRationale((PermissionRequestScope) scope, deniedList);
    }
}
