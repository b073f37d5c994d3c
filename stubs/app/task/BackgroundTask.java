// Stand-in for AndroidX ProfileInstaller's background profile write (renamed): there is no ART profile to
// install on this host, so the task ends at once.
package app.task;

import android.content.Context;

public final class BackgroundTask implements Runnable {
    public final Context context;
    public final int kind;

    public BackgroundTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
