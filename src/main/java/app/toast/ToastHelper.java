/*
 * Shows a short toast through the current application from whatever thread calls it.
 */
package app.toast;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toast on the application context, from any thread. */
public final class ToastHelper {
    public static void show(String text) {
        Runnable show = () -> Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper, because toasts need a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
