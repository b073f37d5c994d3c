// Stand-in for Alerter: create, setTitle, setText (text or string id), setBackgroundColorInt, show.
// The alert is a banner on top of the activity's decor view that hides itself after 3 s or on a tap.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {
    public final Activity activity;
    protected CharSequence title;
    protected CharSequence text;
    protected int color = 0xFF2196F3;

    protected Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /**
     * The layout id is ignored; Alerter inflates it as the alert's own layout.
     */
    public static Alerter create(Activity activity, int layoutId) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setTitle(int titleId) {
        return setTitle(activity.getText(titleId));
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setText(int textId) {
        return setText(activity.getText(textId));
    }

    public Alerter setBackgroundColorInt(int color) {
        this.color = color;
        return this;
    }

    // Like Alerter, the banner goes up on the UI thread, whichever thread shows it (e.g. a scan callback).
    public void show() {
        activity.runOnUiThread(this::addBanner);
    }

    private void addBanner() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag("alerter");
        if (old != null) decor.removeView(old);
        LinearLayout banner = new LinearLayout(activity);
        banner.setTag("alerter");
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(color);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad * 2, pad, pad);
        for (CharSequence s : new CharSequence[]{title, text}) {
            if (s == null) continue;
            TextView tv = new TextView(activity);
            tv.setText(s);
            tv.setTextColor(0xFFFFFFFF);
            if (s == title) tv.setTypeface(Typeface.DEFAULT_BOLD);
            banner.addView(tv);
        }
        Runnable hide = () -> decor.removeView(banner);
        banner.setOnClickListener(v -> hide.run());
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(hide, 3000);
    }
}
