/*
 * Exercises the settings screens reached from the menus and by direct start. Each shows one switch
 * backed by the isSetting boolean in the myPreferences shared preferences, so a change made on any
 * screen must show on every screen built afterwards. It also checks four more paths: agreement and
 * privacy rows open the policy page with a title and a URL built from PolicyConstants.host, the
 * about page shows name and version and copies the device id on the tenth logo tap, feedback
 * submit swaps its form for a thanks view, and each host's back button finishes it.
 */
package com.valbelix.setting;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.nicai.caixunhelper.R;
import com.ralterix.bc.accounts.ui.NMMenuActivity;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;
import com.ralterix.bc.accounts.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.policy.PolicyConstants;
import app.settings.SettingsActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * The page extra is always put, even as null. SettingsActivity with "privacy" shows rows under
     * other ids (tv_privacy, tv_about_us, tv_feed_back) than with null.
     */
    private static Activity start(Class<? extends Activity> cls, String page) {
        return Robolectric.buildActivity(cls, new Intent().putExtra("page", page)).setup().get();
    }

    /** The hub's settings tab. */
    private static Activity hubSettings() {
        // The hub is built directly from a default intent. The hub itself is returned because
        // findViewById also reaches the views of the settings tab it shows.
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        ((ViewGroup) hub.findViewById(R.id.nav_view)).getChildAt(2).performClick();
        return hub;
    }

    private static Activity open(Activity from, int id, Class<?> cls) {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        // getResourceEntryName turns the id into its resource name, so a failure names the button
        // that did nothing.
        assertNotNull("nothing opened by " + from.getResources().getResourceEntryName(id), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
    }

    private static boolean stored() {
        // Reads the flag straight from the application's myPreferences file in private mode (0),
        // apart from any screen. toggle therefore checks what was written, not what a switch
        // shows.
        return RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences", 0).getBoolean("isSetting", false);
    }

    private static void toggle(Activity a, int id, boolean expect) {
        // Toasts are reset first so that the success toast asserted below must come from this
        // click.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        assertEquals(expect, stored());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    private static boolean shownOn(Activity a, int id) {
        return ((Switch) a.findViewById(id)).isChecked();
    }

    @Test
    public void switchIsStoredAndEverySettingsScreenShowsIt() {
        // The stored value starts at its default of false. Each hubSettings() call builds a new
        // hub, so the state its switch shows has to come from storage.
        assertFalse(shownOn(hubSettings(), R.id.sett_switch));
        toggle(hubSettings(), R.id.sett_switch, true);
        // The NM menu reaches its settings screen through the settings icon, so that screen is
        // opened by the click rather than started directly.
        Activity nm = Robolectric.buildActivity(NMMenuActivity.class).setup().get();
        assertTrue(shownOn(open(nm, R.id.setting_home_iv, SettingActivity.class), R.id.sett_switch));
        assertTrue(shownOn(start(SettSetActivity.class, null), R.id.sett_switch));
        assertTrue(shownOn(start(SettingsActivity.class, null), R.id.sett_switch));
        assertTrue(shownOn(start(SettingsActivity.class, "privacy"), R.id.sett_switch));
        Activity s4 = start(Setting4Activity.class, null);
        assertTrue(shownOn(s4, R.id.sett_switch4));
        // Turning the switch off on Setting4Activity, whose ids end in 4, must then show as off on
        // the hub and on SettSetActivity, which proves they share one stored value.
        toggle(s4, R.id.sett_switch4, false);
        assertFalse(shownOn(hubSettings(), R.id.sett_switch));
        assertFalse(shownOn(start(SettSetActivity.class, null), R.id.sett_switch));
        toggle(start(SettingsActivity.class, null), R.id.sett_switch, true);
        assertTrue(shownOn(start(Setting4Activity.class, null), R.id.sett_switch4));
        // The privacy variant of SettingsActivity writes the same key as the default variant, as
        // the next assertion on the default variant shows.
        toggle(start(SettingsActivity.class, "privacy"), R.id.sett_switch, false);
        assertFalse(shownOn(start(SettingsActivity.class, null), R.id.sett_switch));
    }

    @Test
    public void reopeningAPageLeavesTheEarlierOneWhole() {
        // A second copy of each screen is started while the first copies stay alive. The earlier
        // instances must still find their switches afterwards.
        Activity s4 = start(Setting4Activity.class, null), ss = start(SettSetActivity.class, null);
        start(Setting4Activity.class, null);
        start(SettSetActivity.class, null);
        assertNotNull(s4.findViewById(R.id.sett_switch4));
        assertNotNull(ss.findViewById(R.id.sett_switch));
    }

    /**
     * The shadow's getLastLoadedUrl returns the string that reached the WebView, so host and path
     * must match exactly, with nothing appended.
     */
    private static void policy(Activity from, int id, String title, String url) {
        PolicyToolsSetActivity page = (PolicyToolsSetActivity) open(from, id, PolicyToolsSetActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.policy_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.policy_web)).getLastLoadedUrl());
        page.findViewById(R.id.policy_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementAndPrivacyRowsOpenThePolicyPage() {
        String user = PolicyConstants.host + "/agreement/app/user", privacy = PolicyConstants.host + "/agreement/app/privacy";
        // The host follows the policy.host system property when it is set and falls back to the
        // example address, so the expected URLs track whatever host the run configures.
        assertEquals(System.getProperty("policy.host", "http://api.agreement.example"), PolicyConstants.host);
        Activity hub = hubSettings();
        policy(hub, R.id.userTv, "用户协议", user);
        policy(hub, R.id.provcyTv, "隐私政策", privacy);
        Activity s4 = start(Setting4Activity.class, null);
        policy(s4, R.id.userTv4, "用户协议", user);
        policy(s4, R.id.provcyTv4, "隐私政策", privacy);
        Activity sf = start(SettingsActivity.class, null);
        policy(sf, R.id.userTv, "用户协议", user);
        policy(sf, R.id.provcyTv, "隐私政策", privacy);
        Activity ps = start(SettingsActivity.class, "privacy");
        policy(ps, R.id.tv_user_agreement, "用户协议", user);
        policy(ps, R.id.tv_privacy, "隐私政策", privacy);
        // The about page is opened from the hub and has its own agreement and privacy rows, with
        // other ids.
        Activity about = open(hub, R.id.aboutTv, AboutToolSetActivity.class);
        policy(about, R.id.ll_user_agreement, "用户协议", user);
        policy(about, R.id.ll_privacy, "隐私政策", privacy);
    }

    @Test
    public void aboutShowsNameAndVersionAndTenTapsCopyTheDeviceId() {
        Context app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID lets the copied text and the toast be compared with an exact value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9e1c77a0b24f5d13");
        // The platform reads System "android_id" from Secure; Robolectric's Settings.System does not.
        Settings.System.putString(app.getContentResolver(), "android_id", "9e1c77a0b24f5d13");
        // About is opened from all four hosts to prove each row reaches it, but only the first
        // instance is examined below.
        Activity about = open(start(Setting4Activity.class, null), R.id.aboutTv4, AboutToolSetActivity.class);
        open(start(SettingsActivity.class, null), R.id.aboutTv, AboutToolSetActivity.class);
        open(start(SettingsActivity.class, "privacy"), R.id.tv_about_us, AboutToolSetActivity.class);
        open(hubSettings(), R.id.aboutTv, AboutToolSetActivity.class);
        assertEquals("欢迎使用财讯助手", ((TextView) about.findViewById(R.id.tv_welcome)).getText().toString());
        assertEquals("软件版本V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        View logo = about.findViewById(R.id.about_logo);
        // Two rounds show that the tap count starts again after a copy. Taps 1 to 9 copy nothing
        // and show no toast, and tap 10 copies. In the second round taps 11 to 19 must again do
        // nothing, so a count that fired on every tap past ten would fail.
        for (int round = 0; round < 2; round++) {
            ShadowToast.reset();
            // The clipboard is cleared each round, so a clip found after tap 10 must have been put
            // there in this round.
            cm.clearPrimaryClip();
            for (int i = 0; i < 9; i++) logo.performClick();
            assertFalse(cm.hasPrimaryClip());
            assertNull(ShadowToast.getTextOfLatestToast());
            logo.performClick();
            assertEquals("9e1c77a0b24f5d13", cm.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制到粘贴板：9e1c77a0b24f5d13", ShadowToast.getTextOfLatestToast());
        }
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackSubmitSwapsFormForThanks() {
        Activity hub = hubSettings();
        // Feedback is reached from five places. Only this first instance is driven; the other
        // opens just prove that each row starts the screen.
        FeedBackSettingActivity fb = (FeedBackSettingActivity) open(hub, R.id.feed_back_yijian_tools, FeedBackSettingActivity.class);
        open(start(Setting4Activity.class, null), R.id.feed_back_yijian_tools4, FeedBackSettingActivity.class);
        open(start(SettingsActivity.class, null), R.id.feed_back_yijian_tools, FeedBackSettingActivity.class);
        open(start(SettingsActivity.class, "privacy"), R.id.tv_feed_back, FeedBackSettingActivity.class);
        // About is opened from the hub, then feedback from about. The two chained open() calls
        // each take their own started intent.
        open(open(hub, R.id.aboutTv, AboutToolSetActivity.class), R.id.feed_back_layout, FeedBackSettingActivity.class);
        assertEquals(View.VISIBLE, fb.findViewById(R.id.feed_back_layout_1).getVisibility());
        assertEquals(View.GONE, fb.findViewById(R.id.feed_back_layout_2).getVisibility());
        fb.findViewById(R.id.feed_back_submit).performClick();
        assertEquals(View.GONE, fb.findViewById(R.id.feed_back_layout_1).getVisibility());
        assertEquals(View.VISIBLE, fb.findViewById(R.id.feed_back_layout_2).getVisibility());
        fb.findViewById(R.id.feed_back_back).performClick();
        assertTrue(fb.isFinishing());
    }

    @Test
    public void settingsHostsCloseOnBack() {
        Activity nm = Robolectric.buildActivity(NMMenuActivity.class).setup().get();
        // Each host pairs by index with its back-button id in back. Setting4Activity uses the id
        // ending in 4.
        Activity[] hosts = {open(nm, R.id.setting_home_iv, SettingActivity.class), start(SettSetActivity.class, null),
                start(Setting4Activity.class, null), start(SettingsActivity.class, null), hubSettings()};
        int[] back = {R.id.backIv, R.id.backIv, R.id.backIv4, R.id.backIv, R.id.backIv};
        for (int i = 0; i < hosts.length; i++) {
            hosts[i].findViewById(back[i]).performClick();
            assertTrue(hosts[i].getClass().getSimpleName(), hosts[i].isFinishing());
        }
    }
}
