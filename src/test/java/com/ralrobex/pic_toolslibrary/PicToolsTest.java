/*
 * Robolectric tests for the welcome and consent flow, the tool hub, the settings page with its
 * policy and feedback pages, and the colour picker. Each test builds an activity, clicks its views
 * or dispatches touch events, and reads the intents it started from the activity's shadow. Where
 * the code waits, the main looper is advanced by set times. The static preference holder is
 * cleared before each test so consent and switch state start empty, while within one test a second
 * launch sees what the first one stored. The colour-picker tests share pickPhoto, which answers
 * the picker with a two-colour PNG.
 */
package com.ralrobex.pic_toolslibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import binding.ActivityPicToolsMainBinding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicToolsTest {

    @Before
    public void freshProcess() {
        // Cleared so a value left in the static by an earlier test cannot decide this test's
        // first-run behaviour.
        app.util.AppPreferences.preference = null;
    }

    @Test
    public void firstRunAgreeOpensToolsAfterThreeSecondsAndLaterRunSkipsDialog() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs posted startup work so the consent dialog is showing.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(welcome.getString(R.string.warm_tips), text(dialog.findViewById(R.id.titleTv)));
        TextView content = dialog.findViewById(R.id.contentTv);
        // The consent text holds two clickable spans; the second one opens the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        // The page is started with TITLE and CONTENT extras holding the title string and the
        // privacy url.
        assertEquals(welcome.getString(R.string.private_url), policy.getStringExtra("TITLE"));
        assertEquals(app.policy.PolicyConstants.privacyUrl, policy.getStringExtra("CONTENT"));
        // Agreeing closes the dialog and starts the delayed move on to the hub.
        dialog.findViewById(R.id.agreen).performClick();
        assertFalse(dialog.isShowing());
        // At 2.9 s nothing has started; 0.2 s later, at 3.1 s, the hub has, so the delay falls
        // between the two.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(PicToolsMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Forgets the first dialog so the null check below sees only the second launch.
        ShadowDialog.reset();
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The agreement stored above is still held, so no dialog shows and the next screen starts
        // within 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void firstRunDeclineFinishesAndAsksAgain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Declining finishes the welcome screen at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.not_agreen).performClick();
        assertTrue(welcome.isFinishing());
        // Even after 4 s the hub never starts.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowDialog.reset();
        // A new launch shows the dialog again, so declining stored no agreement.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hubButtonsOpenTheirTools() {
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        ActivityPicToolsMainBinding b = hub.binding;
        // Buttons and targets pair by index.
        View[] buttons = {b.mainMenuButton, b.toolButton, b.dispatchButton, b.secondToolButton, b.activityButton, b.secondMenuButton};
        // The third target is a system settings action, not a class.
        String[] targets = {PicToolsSettingActivity.class.getName(), CaptureScanActivity.class.getName(), Settings.ACTION_DISPLAY_SETTINGS,
                ToolsWaterMarkActivity.class.getName(), PICColorActivity.class.getName(), PCCompressActivity.class.getName()};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertNotNull("button " + i, next);
            // An intent with a component is compared by class name, and one without by its action.
            assertEquals(targets[i], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
    }

    @Test
    public void pushSwitchPersistsAndRowsOpenTheirPages() {
        PicToolsSettingActivity set = Robolectric.buildActivity(PicToolsSettingActivity.class).setup().get();
        // The switch is off when nothing is stored.
        assertFalse(set.binding.pushSwitchView.isChecked());
        set.binding.pushSwitchView.performClick();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The switch writes push_setting into the preferences named after the package.
        assertTrue(set.getSharedPreferences(set.getPackageName(), 0).getBoolean("push_setting", false));
        // A new instance reads the value back and shows the switch checked.
        assertTrue(Robolectric.buildActivity(PicToolsSettingActivity.class).setup().get().binding.pushSwitchView.isChecked());
        String[] titles = {set.getString(R.string.user_url), set.getString(R.string.private_url)};
        String[] urls = {app.policy.PolicyConstants.userUrl, app.policy.PolicyConstants.privacyUrl};
        // Index-paired with titles and urls: the dispatch row opens the user agreement and the
        // tool row the privacy policy.
        View[] rows = {set.binding.dispatchButton, set.binding.toolButton};
        for (int i = 0; i < 2; i++) {
            rows[i].performClick();
            Intent next = shadowOf(set).getNextStartedActivity();
            // The policy page is built from the started intent, so its title and the url loaded in
            // its WebView come from the extras.
            PolicyToolsActivity page = Robolectric.buildActivity(PolicyToolsActivity.class, next).setup().get();
            assertEquals(titles[i], text(page.findViewById(R.id.pt_policy_title)));
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.pt_policy_web)).getLastLoadedUrl());
        }
        set.binding.activityButton.performClick();
        assertEquals(AboutToolActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        set.binding.settingButton.performClick();
        Intent feedback = shadowOf(set).getNextStartedActivity();
        PicFeedBackActivity fb = Robolectric.buildActivity(PicFeedBackActivity.class, feedback).setup().get();
        // Committing swaps the first feedback layout for the second.
        fb.findViewById(R.id.commit_feed).performClick();
        assertEquals(View.GONE, fb.findViewById(R.id.feed_back_layout_1).getVisibility());
        assertEquals(View.VISIBLE, fb.findViewById(R.id.feed_back_layout_2).getVisibility());
        // Both back controls finish their screens.
        fb.findViewById(R.id.leftBack).performClick();
        assertTrue(fb.isFinishing());
        set.binding.toolbar.navigationView.performClick();
        assertTrue(set.isFinishing());
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static void touch(PICColorActivity a, int action, float x, float y) {
        // Goes through the activity's dispatch, then idles so posted updates land.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps "choose" and returns a 200x100 photo, left half #FF0A0B0C, right half #FFF0E0D0. */
    private static void pickPhoto(PICColorActivity pick) throws Exception {
        ((ViewGroup) pick.findViewById(R.id.mMenu1)).getChildAt(1).performClick();
        // The choose button, child 1 of the menu row, asked for an image.
        ShadowActivity.IntentForResult req = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals("image/*", req.intent.getType());
        Bitmap bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Fills the whole bitmap with the dark colour, then draws the light colour clipped to x
        // 100..199.
        bmp.eraseColor(0xFF0A0B0C);
        Canvas right = new Canvas(bmp);
        right.clipRect(100, 0, 200, 100);
        right.drawColor(0xFFF0E0D0);
        File file = new File(pick.getCacheDir(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Not idled here; the next touch call idles the looper.
        shadowOf(pick).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void colourPickerReadsPixelUnderSelectorAndCopiesHex() throws Exception {
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        hub.binding.activityButton.performClick();
        PICColorActivity pick = Robolectric.buildActivity(PICColorActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Before a photo is chosen, touching only shows the change-picture prompt in the hex
        // field.
        touch(pick, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(pick.getString(R.string.change_pic), text(pick.hexText));
        // Without the media permission, choose shows a toast and requests the permission instead
        // of opening the picker.
        pick.choose(null);
        assertEquals(pick.getString(R.string.please_examine_premiss), ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(pick).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        pickPhoto(pick);
        // Presses at (100, 100) and notes where the selector is.
        touch(pick, MotionEvent.ACTION_DOWN, 100, 100);
        float cx = pick.selectView.getCenterX();
        // Dragging 60 px left lands on the dark half; its colour and channels appear in white
        // text.
        touch(pick, MotionEvent.ACTION_MOVE, 40, 100);
        assertEquals("#FF0A0B0C", text(pick.hexText));
        assertEquals("A=255", text(pick.alphaText));
        assertEquals("R=10", text(pick.redText));
        assertEquals(Color.WHITE, pick.hexText.getCurrentTextColor());
        int x1 = Integer.parseInt(text(pick.coordXText).substring(2));
        // Dragging to 160 lands on the light half, and the text turns black.
        touch(pick, MotionEvent.ACTION_MOVE, 160, 100);
        assertEquals("#FFF0E0D0", text(pick.hexText));
        assertEquals("G=224", text(pick.greenText));
        assertEquals("B=208", text(pick.blueText));
        assertEquals(Color.BLACK, pick.hexText.getCurrentTextColor());
        // The selector follows the finger: 160 - 100 = 60 from where it stood at the press.
        assertEquals(cx + 60, pick.selectView.getCenterX(), 0.01f);
        // The 120 screen pixels between the two moves are 120 / scale image pixels, within
        // rounding.
        assertEquals(x1 + 120 / pick.scale, Integer.parseInt(text(pick.coordXText).substring(2)), 1.01);
        ((ViewGroup) pick.findViewById(R.id.mMenu1)).getChildAt(3).performClick();
        ClipboardManager cm = (ClipboardManager) pick.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#FFF0E0D0", cm.getPrimaryClip().getItemAt(0).getText().toString());
        ViewGroup tip = pick.getWindow().getDecorView().findViewWithTag("alerter");
        assertEquals(pick.getString(R.string.copy_success), text((TextView) tip.getChildAt(0)));
        // y 250 is below the picture, so the hex field reports it and the coordinate is blank.
        touch(pick, MotionEvent.ACTION_MOVE, 160, 250);
        assertEquals(pick.getString(R.string.out_of_picture_range), text(pick.hexText));
        assertEquals("", text(pick.coordXText));
    }

    @Test
    public void unlockedDragPansImageAndDoubleTapRefits() throws Exception {
        PICColorActivity pick = Robolectric.buildActivity(PICColorActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        pickPhoto(pick);
        float[] fit = new float[9], moved = new float[9], refit = new float[9];
        pick.imageMatrix.getValues(fit);
        // Unlocking hides the card, so drags move the picture instead of the selector.
        pick.lockButton.performClick();
        assertEquals(View.GONE, pick.cardView.getVisibility());
        touch(pick, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pick, MotionEvent.ACTION_MOVE, 130, 90);
        touch(pick, MotionEvent.ACTION_UP, 130, 90);
        pick.imageView.getImageMatrix().getValues(moved);
        // Translation x (index 2) and y (index 5) move by the drag's +30 and -10.
        assertEquals(fit[2] + 30, moved[2], 0.01f);
        assertEquals(fit[5] - 10, moved[5], 0.01f);
        // Two presses in a row at one spot count as a double tap and restore the fitted matrix.
        touch(pick, MotionEvent.ACTION_DOWN, 50, 200);
        touch(pick, MotionEvent.ACTION_DOWN, 50, 200);
        pick.imageView.getImageMatrix().getValues(refit);
        assertArrayEquals(fit, refit, 0.01f);
        // A fresh pick is fitted the same way.
        pickPhoto(pick);
        pick.imageView.getImageMatrix().getValues(refit);
        assertArrayEquals(fit, refit, 0.01f);
        // A pick that comes back without data keeps the picture.
        ((ViewGroup) pick.findViewById(R.id.mMenu1)).getChildAt(1).performClick();
        // Result OK with null data.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        pick.imageView.getImageMatrix().getValues(refit);
        assertArrayEquals(fit, refit, 0.01f);
    }
}
