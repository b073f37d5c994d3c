// Stand-in for AndroidX core ContextCompat / PermissionChecker (cleaned names; also imported as
// PermissionUtils and PermissionChecker): the permission check of s0.a_2.
package app.compat;

import android.content.Context;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return s0.a_2.a(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return s0.a_2.a(context, permission);
    }
}
