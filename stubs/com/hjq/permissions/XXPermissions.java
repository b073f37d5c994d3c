// Stand-in for XXPermissions: asks the system for the permissions and reports granted / denied;
// startPermissionActivity() opens the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    public final Activity a;
    private final List<String> permissions = new ArrayList<>();

    public XXPermissions(Activity activity) {
        this.a = activity;
    }

    public XXPermissions permission(String... p) {
        permissions.addAll(Arrays.asList(p));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // Nothing checks that the permissions are declared in the manifest, while XXPermissions
        // throws for undeclared ones in debuggable builds.
        if (list(false).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        b2.a_2.Request.run(a, permissions, never -> {
            List<String> granted = list(true), denied = list(false);
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, !never.isEmpty());
        });
    }

    private List<String> list(boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if ((a.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) == granted) out.add(p);
        }
        return out;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // Always opens the app details page, while XXPermissions picks a settings page that
        // matches the permissions where one exists.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
