// Stand-in for ImmersionBar (y9.f_2): status/navigation bar colours, dark status-bar icons and
// fitsSystemWindows for one activity, applied by i(); with no status colour the bar is transparent. The
// content stays below the bars and the action bar. The flags in m are kept but not used.
package y9;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class f_2 {
    /** bar parameters */
    public static class Params {
        public boolean d, h;
    }

    public final Params m = new Params();
    private final Activity activity;
    private Integer statusColor, navColor;
    private boolean darkFont, fits;

    private f_2(Activity activity) {
        this.activity = activity;
    }

    /** with(activity) */
    public static f_2 q(Activity activity) {
        return new f_2(activity);
    }

    /** statusBarDarkFont */
    public f_2 e(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** statusBarColor */
    public f_2 o(int colorRes) {
        statusColor = activity.getColor(colorRes);
        return this;
    }

    /** navigationBarColor */
    public f_2 k(int colorRes) {
        navColor = activity.getColor(colorRes);
        return this;
    }

    /** fitsSystemWindows */
    public f_2 b(boolean fits) {
        this.fits = fits;
        return this;
    }

    /** init */
    @SuppressWarnings("deprecation")
    public void i() {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(statusColor != null ? statusColor : Color.TRANSPARENT);
        if (navColor != null) w.setNavigationBarColor(navColor);
        View decor = w.getDecorView();
        decor.setSystemUiVisibility(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (fits && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            content.getChildAt(0).requestApplyInsets();
        }
    }
}
