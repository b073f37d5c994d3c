// Stand-in for PermissionX ExplainReasonCallback (renamed): showPermissionRationale() is onExplainReason.
package app.permission;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface PermissionRationaleListener extends ExplainReasonCallback {
    void showPermissionRationale(ExplainScope scope, List list);

    @Override
    default void onExplainReason(ExplainScope scope, List<String> deniedList) {
        showPermissionRationale(scope, deniedList);
    }
}
