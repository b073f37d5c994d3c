// Stand-in for PermissionX PermissionBuilder (renamed): the same object as ma.u_2 under its readable field names.
package permissionrequest;

import android.app.Activity;

import java.util.List;

public class PermissionRequest extends ma.u_2 {
    public boolean explainReasonBeforeRequest;
    public boolean explainReasonFirst;
    public ja.a_2 explainReasonCallback;
    public ja.b_2 forwardToSettingsCallback;

    public PermissionRequest(Activity activity, List<String> permissions) {
        super(activity, permissions);
    }

    public void request(ja.c_2 callback) {
        i |= explainReasonBeforeRequest || explainReasonFirst;
        if (explainReasonCallback != null) r = explainReasonCallback;
        if (forwardToSettingsCallback != null) s = forwardToSettingsCallback;
        e(callback);
    }
}
