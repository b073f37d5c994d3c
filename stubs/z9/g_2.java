// Stand-in for XXPermissions (obfuscated): asks the system for the permissions and reports granted / denied;
// d() opens the app's settings page.
package z9;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g_2 {
    public final Activity a;
    private final List<String> permissions = new ArrayList<>();

    public g_2(Activity activity) {
        this.a = activity;
    }

    public g_2 permission(String... p) {
        permissions.addAll(Arrays.asList(p));
        return this;
    }

    public void request(b_2 callback) {
        if (list(false).isEmpty()) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        b2.a_2.Request.run(a, permissions, never -> {
            List<String> granted = list(true), denied = list(false);
            if (!granted.isEmpty()) callback.a(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.b(denied, !never.isEmpty());
        });
    }

    private List<String> list(boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if ((a.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) == granted) out.add(p);
        }
        return out;
    }

    public static void d(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
