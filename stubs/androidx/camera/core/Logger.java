// Stand-in for CameraX Logger: debug and error lines to android.util.Log.
package androidx.camera.core;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
