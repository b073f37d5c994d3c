// Stand-in for XXPermissions (renamed): the same type as z9.g_2; openSettings() is startPermissionActivity.
package permission;

import android.app.Activity;

import java.util.List;

public class PermissionRequest extends z9.g_2 {
    public PermissionRequest(Activity activity) {
        super(activity);
    }

    public static void openSettings(Activity activity, List<String> permissions) {
        d(activity, permissions);
    }
}
