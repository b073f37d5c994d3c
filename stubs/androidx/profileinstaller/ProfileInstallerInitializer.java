// Stand-in for AndroidX ProfileInstallerInitializer: only its handler helper is used.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    public static class b_2 {
        /** An async Handler on the looper. */
        public static Handler a(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
