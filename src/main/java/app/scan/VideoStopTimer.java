/*
 * Countdown that stops the activity's video three seconds after the timer starts. Its one-second
 * ticks do nothing.
 */
package app.scan;

import android.os.CountDownTimer;
import android.widget.VideoView;

import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

public final class VideoStopTimer extends CountDownTimer {
    public final VideoDetailsActivity activity;

    public void onTick(long millisUntilFinished) {
    }

    public VideoStopTimer(VideoDetailsActivity videoDetailsActivity) {
        // 3000 ms in total, with a tick every 1000 ms.
        super(3000, 1000);
        this.activity = videoDetailsActivity;
    }

    public void onFinish() {
        VideoView videoView = this.activity.videoView;
        // If the activity has no video view, there is nothing to stop.
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
