/*
 * Scan screen that shows an optional prompt from the starting intent and drives a CaptureManager
 * set up from that same intent. Polling runs on the main-thread handler. onResume starts it, each
 * run reposts itself every 500 ms while decode() returns false, and onPause removes it so no
 * attempt runs while the screen is hidden.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureManager;

import app.click.DispatchingClickListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * QR scan screen started by the scan buttons (IntentIntegrator): looks at the camera frame every
 * half second until a code is read; the capture manager then returns it and closes the screen.
 */
public class CaptureScanActivity extends AppBaseActivity {
    public CaptureManager capture;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs only after onCreate has set capture, because it is first posted from onResume.
     */
    public final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!capture.decode()) {
                handler.postDelayed(this, 500L);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_scan);
        String prompt = getIntent().getStringExtra("PROMPT_MESSAGE");
        if (prompt != null) {
            ((TextView) findViewById(R.id.capture_prompt)).setText(prompt);
        }
        findViewById(R.id.capture_back).setOnClickListener(new DispatchingClickListener(this, 0));
        capture = new CaptureManager(this);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(scan);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(scan);
        super.onPause();
    }
}
