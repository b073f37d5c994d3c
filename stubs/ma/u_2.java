// Stand-in for PermissionX PermissionBuilder (obfuscated): i = explainReasonBeforeRequest, r = explain callback,
// s = forward-to-settings callback, e() = request. Granted at once answers at once; otherwise the system is asked.
package ma;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class u_2 implements b_2 {
    public final Activity a;
    public final List<String> c;
    public boolean i;
    public ja.a_2 r;
    public ja.b_2 s;
    private ja.c_2 callback;

    public u_2(Activity activity, List<String> permissions) {
        this.a = activity;
        this.c = permissions;
    }

    public void e(ja.c_2 callback) {
        this.callback = callback;
        List<String> denied = list(false);
        if (denied.isEmpty()) {
            finish();
        } else if (i && r != null) {
            r.d(new app.permission.scope.PermissionRequestScope(this), denied);
        } else {
            ask(denied);
        }
    }

    // Asks the system; permanently denied ones go to the forward callback when there is one.
    public void ask(List<String> permissions) {
        b2.a_2.Request.run(a, permissions, never -> {
            if (!never.isEmpty() && s != null) s.c(new b2.a_2(this), never);
            else finish();
        });
    }

    @Override
    public void finish() {
        List<String> denied = list(false);
        if (callback != null) callback.c(denied.isEmpty(), list(true), denied);
    }

    private List<String> list(boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : c) {
            if ((a.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) == granted) out.add(p);
        }
        return out;
    }
}
