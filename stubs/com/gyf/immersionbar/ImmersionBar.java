// Stand-in for ImmersionBar: status/navigation bar colours, dark status-bar icons and
// fitsSystemWindows for one activity, applied by init(); with no status colour the bar is transparent. The
// content stays below the bars and the action bar. The flags d and h in mBarParams are kept but not used.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    public static class BarParams {
        public boolean d, h;
    }

    public final BarParams mBarParams = new BarParams();
    private final Activity activity;
    private Integer statusColor, navColor;
    private boolean darkFont, fits;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navColor = activity.getColor(colorRes);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(statusColor != null ? statusColor : Color.TRANSPARENT);
        if (navColor != null) w.setNavigationBarColor(navColor);
        View decor = w.getDecorView();
        // Replaces all other system UI flags with only the light-status-bar flag, so content is
        // not laid out behind the bars, while ImmersionBar adds layout-fullscreen flags to draw
        // content under a transparent status bar.
        decor.setSystemUiVisibility(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (fits && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            content.getChildAt(0).requestApplyInsets();
        }
    }
}
