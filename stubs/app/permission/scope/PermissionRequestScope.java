// Stand-in for PermissionX ExplainScope (renamed): showRationaleDialog() is showRequestReasonDialog.
package app.permission.scope;

import java.util.List;

public class PermissionRequestScope extends ma.x_2 {
    public PermissionRequestScope(ma.u_2 request) {
        super(request);
    }

    public void showRationaleDialog(List<String> permissions, String message, String positiveText, String negativeText) {
        a(permissions, message, positiveText, negativeText);
    }
}
