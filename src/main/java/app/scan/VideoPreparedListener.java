/*
 * When the MediaPlayer reports it is prepared, this creates a VideoStopTimer for
 * VideoDetailsActivity, stores it in stopTimer and starts it.
 */
package app.scan;

import android.media.MediaPlayer;

import com.ralrobex.scanlibrary.img.VideoDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoDetailsActivity activity;

    public VideoPreparedListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Skipped once the activity is marked stopped, so preparing after a stop starts no timer.
        if (!activity.isStopped) {
            activity.stopTimer = new VideoStopTimer(activity);
            activity.stopTimer.start();
        }
    }
}
