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
    private final Runnable hide = () -> setVisibility(View.GONE);

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void startFocus(Point point) {
        setTranslationX(point.x - getLeft() - getWidth() / 2f);
        setTranslationY(point.y - getTop() - getHeight() / 2f);
        setImageResource(focusingRes);
        setVisibility(View.VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
