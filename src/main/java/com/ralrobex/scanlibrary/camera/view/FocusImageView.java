/*
 * Draws a focus ring that startFocus moves over a touch point using view translation. It switches
 * to the focusing drawable, shows the ring, and hides it after one second. A new tap restarts the
 * one-second timer.
 */
package com.ralrobex.scanlibrary.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

/** The focus ring: shown centred on the tapped point while focusing, then hidden after a second. */
public class FocusImageView extends ImageView {
    public int focusingRes = R.drawable.camera_focus_focusing;
    public int focusSuccessRes = R.drawable.camera_focus_success;
    public int focusFailRes = R.drawable.camera_focus_failed;
    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending hide.
     */
    private final Runnable hide = () -> setVisibility(View.GONE);

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void startFocus(Point point) {
        // Sized from the layout: while hidden the view is not laid out and measures 0 x 0.
        setTranslationX(point.x - getLeft() - getLayoutParams().width / 2f);
        setTranslationY(point.y - getTop() - getLayoutParams().height / 2f);
        setImageResource(focusingRes);
        setVisibility(View.VISIBLE);
        // Cancels any earlier hide, so a second tap within the second still gets a full second on
        // screen.
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
