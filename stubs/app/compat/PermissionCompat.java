// Stand-in for AndroidX core ContextCompat / PermissionChecker (cleaned names; also imported as
// PermissionUtils and PermissionChecker): the permission check of androidx.core.content.ContextCompat.
package app.compat;

import android.content.Context;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
