/*
 * Covers the three ways out of the splash screen. On first launch it shows an agreement dialog:
 * agreeing stores the isAgressment flag, starts the hub and finishes the splash, while disagreeing
 * finishes it with nothing stored or started. Once the flag is stored, a later launch shows no
 * dialog and opens the hub after a delay. The flag lives in the CategoryStore settings
 * preferences, which the tests read and write directly.
 */
package com.ralterix.bc.accounts.ui;

import android.app.Dialog;
import android.content.Intent;

import com.nicai.caixunhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.account.MenuFragment;
import app.store.CategoryStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchAgreeStoresFlagAndOpensHub() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is read straight after setup() without idling the looper, so it must be shown
        // during create, start or resume.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreement_agree).performClick();
        assertTrue(CategoryStore.getInstance(splash).getSettings().preferences.getBoolean("isAgressment", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScanMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building the hub from the splash's intent checks that the hub starts from what the
        // splash sent and adds its tools fragment.
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class, next).setup().get();
        assertNotNull(hub.findViewById(R.id.main_content_layout));
        assertTrue(MenuFragment.current.isAdded());
    }

    @Test
    public void firstLaunchDisagreeFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(CategoryStore.getInstance(splash).getSettings().preferences.getBoolean("isAgressment", false));
    }

    @Test
    public void laterLaunchGoesStraightToHub() {
        CategoryStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getSettings().preferences
                .edit().putBoolean("isAgressment", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The started activity is read only after two seconds of fake time, which covers a delayed
        // start posted by the splash.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ScanMenuActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
