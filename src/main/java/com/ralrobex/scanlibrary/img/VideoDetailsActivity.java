/*
 * Plays one found video, taken from a serialized DirectoryInfo extra. The first playback is
 * started with a VideoPreparedListener, and stopTimer and isStopped are the state shared with that
 * preview handling. playWholeVideo cancels the timer, drops the prepared listener and reloads the
 * file for a full play. recoverOrDelete either copies the file into MediaStore's video collection
 * or deletes it and returns the list position. onStop marks the screen stopped and cancels the
 * timer.
 */
package com.ralrobex.scanlibrary.img;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import com.nicai.caixunhelper.R;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.scan.DirectoryInfo;
import app.scan.ScanBaseActivity;
import app.scan.VideoPreparedListener;
import app.scan.VideoStopTimer;

/**
 * One found video (extras "videoInfo", "position"): a 3 s preview, then full play, recover into
 * the gallery or delete.
 */
public class VideoDetailsActivity extends ScanBaseActivity {
    public static final int FLAG = 0;
    /**
     * Set to true in onStop and never reset in this class.
     */
    public boolean isStopped;
    /**
     * Not created in this class, so both cancel sites check it for null first.
     */
    public VideoStopTimer stopTimer;
    public VideoView videoView;
    public DirectoryInfo videoInfo;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity_video_details);
        videoInfo = (DirectoryInfo) getIntent().getSerializableExtra("videoInfo");
        position = getIntent().getIntExtra("position", 0);
        videoView = findViewById(R.id.videoView);
        // Registered before setVideoPath so that the prepared callback for this first load is not
        // missed.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        if (videoInfo != null) {
            videoView.setVideoPath(videoInfo.path);
            videoView.start();
        }
        findViewById(R.id.backButton).setOnClickListener(new DispatchingClickListener(this, 17));
        findViewById(R.id.playAllButton).setOnClickListener(new ToolClickListener(this, 16));
        findViewById(R.id.recoverButton).setOnClickListener(new ActivityClickListener(this, 16));
        findViewById(R.id.deleteButton).setOnClickListener(new ScreenActionClickListener(this, 22));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling the timer here stops preview handling from running while the screen is
        // hidden.
        isStopped = true;
        if (stopTimer != null) {
            stopTimer.cancel();
        }
    }

    /** Plays the whole video: no preview timer this time. */
    public void playWholeVideo(boolean delete, String tag) {
        // The tag is only logged.
        Log.i("VideoDetails", tag);
        if (videoInfo == null) {
            return;
        }
        if (stopTimer != null) {
            stopTimer.cancel();
        }
        // Clearing the prepared listener before the reload keeps VideoPreparedListener from
        // running for this playback.
        videoView.setOnPreparedListener(null);
        videoView.setVideoPath(videoInfo.path);
        videoView.start();
    }

    /**
     * Delegates directly to recoverOrDelete with the same arguments.
     */
    public void startRecover(boolean delete, String tag) {
        recoverOrDelete(delete, tag);
    }

    /** true deletes the file and reports the position back; false copies it into the gallery. */
    public void recoverOrDelete(boolean delete, String tag) {
        Log.i("VideoDetails", tag);
        if (videoInfo == null) {
            return;
        }
        File file = new File(videoInfo.path);
        if (delete) {
            // The result of delete is not checked; the toast and RESULT_OK with the position
            // follow either way.
            file.delete();
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK, new Intent().putExtra("position", position));
            finish();
            return;
        }
        ContentValues values = new ContentValues();
        // A millisecond prefix, as in <millis>_clip.mp4, keeps repeated recoveries of one file
        // from sharing a display name. The MIME type is always video/mp4.
        values.put(MediaStore.Video.Media.DISPLAY_NAME, System.currentTimeMillis() + "_" + file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        boolean saved = false;
        try {
            // insert can return null, in which case nothing is written and saved stays false.
            Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // try-with-resources closes the stream even if the copy fails. A null stream is
                // skipped, leaving saved false.
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    if (out != null) {
                        Files.copy(file.toPath(), out);
                        saved = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, from insert, open or copy, is only logged, and the user sees the
            // failure toast below.
            Log.e("VideoDetails", "recover failed", e);
        }
        Toast.makeText(this, saved ? "保存成功\n请前去相册查看" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
