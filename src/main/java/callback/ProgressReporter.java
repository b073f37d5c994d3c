/*
 * Lets the blend thread report progress from its worker thread. Each report hands a
 * ProgressUpdater, made from the owner and the value, to runOnUiThread on the owner's host, so the
 * progress bar is touched only on the UI thread.
 */
package callback;

import app.click.PictureBlendThread;
import app.click.ProgressUpdater;

/** Posts the blend's progress (0..1) to the progress bar on the UI thread. */
public final class ProgressReporter {
    public final PictureBlendThread owner;
    public final int kind;

    public ProgressReporter(PictureBlendThread owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void report(float progress) {
        owner.host.runOnUiThread(new ProgressUpdater(owner, progress));
    }
}
