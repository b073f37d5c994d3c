// Stand-in for CameraX Logger (renamed): debug = Logger.d.
package app.core;

public class Logger extends androidx.camera.core.Logger {
    public static void debug(String tag, String message, Throwable t) {
        d(tag, message, t);
    }
}
