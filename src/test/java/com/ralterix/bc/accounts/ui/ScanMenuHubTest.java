/*
 * Drives the scan hub the way a user reaches it. The agreement flag is set first so the splash
 * skips its dialog, fake time is advanced past the splash delay, and the intent the splash started
 * is used to build the hub. The tests then check four things: the bottom navigation and the add
 * button show one page fragment at a time, every tile starts the expected screen and camera mode,
 * refusing the storage rationale dialog shows a denial toast, and after that refusal nothing is
 * started.
 */
package com.ralterix.bc.accounts.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.CaptureScanActivity;
import com.ralrobex.pic_toolslibrary.PCCompressActivity;
import com.ralrobex.pic_toolslibrary.PictureHideActivity;
import com.ralrobex.pic_toolslibrary.PicturePixelActivity;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.smalltoolslibrary.QRCodeActivity;
import com.ralterix.bc.accounts.pdf.AddPasswordToPdfActivity;
import com.ralterix.bc.accounts.pdf.PdfToImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.account.MenuFragment;
import app.account.OtherSaoMiaoFragment;
import app.pdfviewer.PdfViewerActivity;
import app.settings.ToolSettingFragment;
import app.store.CategoryStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanMenuHubTest {

    /**
     * commit() writes isAgressment synchronously, before the splash reads it. Without the flag the
     * splash waits on its agreement dialog, as SplashActivityTest shows, and
     * getNextStartedActivity would return null.
     */
    private ScanMenuActivity hub() {
        CategoryStore.getInstance(RuntimeEnvironment.getApplication()).getSettings().preferences
                .edit().putBoolean("isAgressment", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of fake time let a delayed start posted by the splash run.
        // laterLaunchGoesStraightToHub relies on the same window.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return Robolectric.buildActivity(ScanMenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Taps the view and opens the screen it starts; checks its class and camera mode (0: none). */
    private static Activity open(Activity from, View v, Class<?> cls, int mode) throws Exception {
        // Each call takes exactly one intent from the started-activity queue. If a button started
        // two screens, the next open() would see the wrong class.
        v.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened for " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // A mode of 0 skips this check, so the helper cannot assert a real camera mode of 0.
        if (mode != 0) assertEquals(mode, next.getIntExtra("mode", -1));
        // asSubclass throws ClassCastException when a non-Activity class is passed. Building and
        // resuming the target proves it starts from the intent it was sent.
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup().get();
    }

    private static boolean shown(androidx.fragment.app.Fragment f) {
        // A fragment counts as shown only if it is attached, not hidden by a transaction and its
        // root view is VISIBLE, so both hide() and a visibility toggle are caught. An added
        // fragment without a view would throw here.
        return f != null && f.isAdded() && !f.isHidden() && f.getView().getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsAndAddButtonSwapPages() {
        ScanMenuActivity hub = hub();
        ViewGroup nav = hub.findViewById(R.id.nav_view);
        // The static reference is captured now so that a later assertSame can show that returning
        // to this tab gives back the same instance, not a new one.
        MenuFragment tools = MenuFragment.current;
        assertTrue(shown(tools));
        // Children of nav_view map to pages by index, as the asserts after each click show: 0 is
        // tools, 1 is the other-scan page, 2 is settings.
        nav.getChildAt(1).performClick();
        OtherSaoMiaoFragment other = OtherSaoMiaoFragment.current;
        assertTrue(shown(other));
        assertFalse(shown(tools));
        nav.getChildAt(2).performClick();
        assertTrue(shown(ToolSettingFragment.settingFragment));
        assertFalse(shown(other));
        // The settings tab also changes the hub's title text, which other tabs leave alone as far
        // as this test checks.
        assertEquals("设置", ((android.widget.TextView) hub.findViewById(R.id.title_tv)).getText().toString());
        nav.getChildAt(0).performClick();
        assertSame(tools, MenuFragment.current);
        assertTrue(shown(tools));
        assertFalse(shown(ToolSettingFragment.settingFragment));
        // The add button leads to the same other-scan page as tab 1, and the assertSame shows it
        // is the same instance.
        hub.findViewById(R.id.fab_add_scan).performClick();
        assertSame(other, OtherSaoMiaoFragment.current);
        assertTrue(shown(other));
        assertFalse(shown(tools));
        ViewGroup content = hub.findViewById(R.id.main_content_layout);
        // The container still has three children after all the swaps, so switching back and forth
        // adds no extra views.
        assertEquals(3, content.getChildCount());
    }

    @Test
    public void otherScanTilesOpenTheirScreens() throws Exception {
        ScanMenuActivity hub = hub();
        // The tiles below sit on the other-scan page, so that page is brought up first. Entries
        // with mode 0 are screens that take no camera mode.
        hub.findViewById(R.id.fab_add_scan).performClick();
        open(hub, hub.findViewById(R.id.other_word_scan), NewCameraMagnifygActivity.class, 5);
        open(hub, hub.findViewById(R.id.other_pixel), PicturePixelActivity.class, 0);
        open(hub, hub.findViewById(R.id.other_creations), MyCreationListPageActivity.class, 0);
    }

    @Test
    public void everyToolButtonOpensItsScreen() throws Exception {
        // Both storage permissions are granted up front, so the PDF buttons skip the rationale
        // dialog tested last and open their screens directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanMenuActivity hub = hub();
        open(hub, hub.findViewById(R.id.scan_plant_layout), NewCameraMagnifygActivity.class, 1);
        open(hub, hub.findViewById(R.id.scan_vegetable_layout), NewCameraMagnifygActivity.class, 2);
        open(hub, hub.findViewById(R.id.scan_anim_layout), NewCameraMagnifygActivity.class, 4);
        open(hub, hub.findViewById(R.id.scan_qrcode), CaptureScanActivity.class, 0);
        open(hub, hub.findViewById(R.id.shuiying_layout), ToolsWaterMarkActivity.class, 0);
        open(hub, hub.findViewById(R.id.yingcang_layout), PictureHideActivity.class, 0);
        open(hub, hub.findViewById(R.id.yasuo_layout), PCCompressActivity.class, 0);
        open(hub, hub.findViewById(R.id.create_qrcode), QRCodeActivity.class, 0);
        open(hub, hub.findViewById(R.id.btn_imgtopdf), ImageToPdfActivity.class, 0);
        open(hub, hub.findViewById(R.id.btn_pdftoimg), PdfToImageActivity.class, 0);
        open(hub, hub.findViewById(R.id.btn_addpass), AddPasswordToPdfActivity.class, 0);
        open(hub, hub.findViewById(R.id.btn_view), PdfViewerActivity.class, 0);
    }

    @Test
    public void storageToolRefusedPermissionOpensNothing() {
        ScanMenuActivity hub = hub();
        hub.findViewById(R.id.btn_imgtopdf).performClick();
        ShadowLooper.idleMainLooper();
        // Without storage permission the click shows an explanation dialog instead of a screen.
        // Its negative button refuses.
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(why.isShowing());
        why.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The toast lists the refused permissions. Only the prefix up to the first one is matched,
        // so whether READ_EXTERNAL_STORAGE follows does not matter.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("这些权限被拒绝: [android.permission.WRITE_EXTERNAL_STORAGE"));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
