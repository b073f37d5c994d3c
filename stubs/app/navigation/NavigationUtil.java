// Stand-in for ImmersionBar (renamed): forActivity/from/with pick the window; options.enabled + apply(),
// setEnabled or setVisible set dark status-bar icons and apply them through ImmersionBar.
package app.navigation;

import android.app.Activity;
import android.content.Context;

public class NavigationUtil {
    public static class Options {
        public boolean enabled;
    }

    public final Options options = new Options();
    private final Activity activity;

    protected NavigationUtil(Activity activity) {
        this.activity = activity;
    }

    public static NavigationUtil forActivity(Activity activity) {
        return new NavigationUtil(activity);
    }

    public static NavigationUtil from(androidx.fragment.app.Fragment fragment) {
        return new NavigationUtil(fragment.getActivity());
    }

    public static NavigationUtil with(androidx.fragment.app.Fragment fragment) {
        return from(fragment);
    }

    public void apply() {
        // With no activity, as for a fragment not yet attached, nothing happens here, while
        // ImmersionBar rejects a null activity.
        if (activity != null) com.gyf.immersionbar.ImmersionBar.with(activity).statusBarDarkFont(options.enabled).init();
    }

    public void setEnabled(boolean darkIcons) {
        options.enabled = darkIcons;
        apply();
    }

    public void setVisible(boolean darkIcons) {
        setEnabled(darkIcons);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
