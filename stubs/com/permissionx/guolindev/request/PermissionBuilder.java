// Stand-in for PermissionX PermissionBuilder: request() asks for the permissions, first through the explain
// callback when explainReasonBeforeRequest is set. Granted at once answers at once; otherwise the system is asked.
package com.permissionx.guolindev.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionBuilder implements ChainTask {
    public final Activity activity;
    public final List<String> normalPermissions;
    public boolean explainReasonBeforeRequest;
    public ExplainReasonCallback explainReasonCallback;
    public ForwardToSettingsCallback forwardToSettingsCallback;
    private RequestCallback callback;

    public PermissionBuilder(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.normalPermissions = permissions;
    }

    public void request(RequestCallback callback) {
        this.callback = callback;
        List<String> denied = list(false);
        if (denied.isEmpty()) {
            finish();
        } else if (explainReasonBeforeRequest && explainReasonCallback != null) {
            explainReasonCallback.onExplainReason(new ExplainScope(this), denied);
        } else {
            ask(denied);
        }
    }

    // Asks the system; permanently denied ones go to the forward callback when there is one.
    public void ask(List<String> permissions) {
        b2.a_2.Request.run(activity, permissions, never -> {
            // Denials that may still be asked again end the request here; PermissionX hands them
            // to the explain callback again when one is set.
            if (!never.isEmpty() && forwardToSettingsCallback != null) {
                forwardToSettingsCallback.onForwardToSettings(new b2.a_2(this), never);
            } else {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        List<String> denied = list(false);
        if (callback != null) callback.onResult(denied.isEmpty(), list(true), denied);
    }

    private List<String> list(boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : normalPermissions) {
            if ((activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) == granted) out.add(p);
        }
        return out;
    }
}
