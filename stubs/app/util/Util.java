// Stand-in for Glide Util (renamed): thread checks.
package app.util;

import android.os.Looper;

public final class Util {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
