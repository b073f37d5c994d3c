/*
 * Shows a full-screen clock. ClockTask reschedules itself once a second on timeText's handler and
 * delegates each update to a PostedTask. The first run happens synchronously in onCreate, so the
 * time appears at once. onDestroy removes the pending run so the cycle stops.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.PostedTask;

import com.nicai.caixunhelper.R;

import app.click.ToolClickListener;
import app.popup.AppBaseActivity;

// Full-screen clock; a tap switches between dark and light (ToolClickListener kind 18).
public class ClockActivity extends AppBaseActivity {
    /**
     * Starts false, matching the black background set in onCreate.
     */
    public boolean isLightMode;
    public View rootLayout;
    public TextView timeText;
    public TextView dateText;
    private ClockTask task;

    // Every second PostedTask kind 13 writes the time and the date.
    public static final class ClockTask implements Runnable {
        public final ClockActivity owner;

        ClockTask(ClockActivity owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // The update runs first and the next run is scheduled afterwards, so each period is
            // one second plus the update time.
            new PostedTask(this, 13).run();
            owner.timeText.postDelayed(this, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        rootLayout = findViewById(R.id.clock_root);
        timeText = findViewById(R.id.clock_time);
        dateText = findViewById(R.id.clock_date);
        rootLayout.setBackgroundColor(Color.BLACK);
        rootLayout.setOnClickListener(new ToolClickListener(this, 18));
        task = new ClockTask(this);
        task.run();
    }

    @Override
    public void onDestroy() {
        // Removed before super so that no queued tick runs after the screen is destroyed.
        timeText.removeCallbacks(task);
        super.onDestroy();
    }
}
