/*
 * Fills an about screen: the app label goes into the welcome string resource and the package
 * versionName into the version line, with fixed defaults if either lookup throws. onCreateView
 * only inflates the layout, and onViewCreated finds the views, sets their texts, sizes the
 * optional tab bar and wires the three rows to click listeners.
 */
package app.settings;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.ActivityClickListener;
import app.click.ToolActionClickListener;

import app.navigation.NavigationUtil;

public final class AboutFragment extends BaseSettingFragment {
    public TextView versionText, welcomeText, registrationNumberText;
    public LinearLayout userAgreementLayout, privacyLayout, feedbackLayout;
    /**
     * Shown as-is in onViewCreated, so it must be set before the view is created to appear; by
     * default the text is empty.
     */
    public String registrationNumber = "";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        TextView tvUserAgreement = view.findViewById(com.nicai.caixunhelper.R.id.tv_user_agreement);
        TextView tvPrivacy = view.findViewById(com.nicai.caixunhelper.R.id.tv_privacy);
        versionText = view.findViewById(com.nicai.caixunhelper.R.id.tv_version);
        welcomeText = view.findViewById(com.nicai.caixunhelper.R.id.tv_welcome);
        registrationNumberText = view.findViewById(com.nicai.caixunhelper.R.id.tv_registration_number);
        userAgreementLayout = view.findViewById(com.nicai.caixunhelper.R.id.ll_user_agreement);
        privacyLayout = view.findViewById(com.nicai.caixunhelper.R.id.ll_privacy);
        feedbackLayout = view.findViewById(com.nicai.caixunhelper.R.id.feed_back_layout);
        registrationNumberText.setText(registrationNumber);
        // Any exception, including NameNotFoundException from the package lookups, replaces both
        // texts with fixed defaults, so neither view is left unset.
        try {
            PackageManager packageManager = g0().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(g0().getPackageName(), 0);
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(g0().getPackageName(), 0);
            String appName = packageManager.getApplicationLabel(applicationInfo).toString();
            // The app label is passed as the format argument of the welcome_text string resource.
            welcomeText.setText(this.z().getString(com.nicai.caixunhelper.R.string.welcome_text, appName));
            String versionName = packageInfo.versionName;
            versionText.setText("软件版本V" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
            welcomeText.setText("欢迎使用");
            versionText.setText("软件版本V" + "1.0.1");
        }
        View tabBarLayout = view.findViewById(com.nicai.caixunhelper.R.id.tabBarLayout);
        // The tab bar and its layout params are null-checked, so a layout without it is fine; its
        // height becomes the status-bar height from NavigationUtil, or 0 when f() returns null.
        if (tabBarLayout != null) {
            ViewGroup.LayoutParams lp = tabBarLayout.getLayoutParams();
            if (lp != null) {
                lp.height = f() == null? 0 : NavigationUtil.getStatusBarHeight(f());
                tabBarLayout.setLayoutParams(lp);
            }
        }
        feedbackLayout.setOnClickListener(new ToolActionClickListener(this, 27));
        // SettingsClickListener case 0 casts its target to AboutFragment and opens
        // PolicyToolsSetActivity titled as the user agreement with PolicyConstants.userUrl as
        // content.
        userAgreementLayout.setOnClickListener(new SettingsClickListener(this, 0));
        privacyLayout.setOnClickListener(new ActivityClickListener(this, 24));
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle){
        return layoutInflater.inflate(com.nicai.caixunhelper.R.layout.fragment_bus_setting, viewGroup, false);
    }

}
