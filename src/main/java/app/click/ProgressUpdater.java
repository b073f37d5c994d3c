/*
 * Sets the host's progress_bar to progress times 100, truncated to int, so 0.25f shows 25 and
 * 0.999f shows 99. As a view update, it belongs on the UI thread.
 */
package app.click;

import androidx.core.widget.ContentLoadingProgressBar;

import com.nicai.caixunhelper.R;

public final class ProgressUpdater implements Runnable {
    public final PictureBlendThread owner;
    public final float progress;

    public ProgressUpdater(PictureBlendThread owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) owner.host.findViewById(R.id.progress_bar))
                .setProgress((int) (progress * 100));
    }
}
