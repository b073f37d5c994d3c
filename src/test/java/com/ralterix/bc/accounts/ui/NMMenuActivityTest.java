/*
 * Checks that the app's launcher entry is the menu activity and that starting it sets up the
 * preference singletons. It then walks the menu's buttons: the settings icon starts the settings
 * screen, and each of five recognition tiles starts the camera activity with a fixed mode and the
 * analysis flag. Each started intent is taken from the shadow's queue and built into a real
 * activity, so the target must also start without finishing itself. The final null check proves
 * that no click started an extra screen.
 */
package com.ralterix.bc.accounts.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.shared.preferences.GlobalPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferenceHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NMMenuActivityTest {

    @Test
    public void hubOpensSettingsAndEachRecognitionMode() {
        // Limiting the MAIN/LAUNCHER query to the app's own package keeps other packages' launcher
        // activities out of the list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(r.activityInfo.name);
        }
        assertTrue(launchers.contains(NMMenuActivity.class.getName()));
        // The launcher intent is passed so the activity gets the same intent a home-screen launch
        // would give. setup() drives create, start and resume, and the two asserts after it need
        // the singletons ready by then.
        NMMenuActivity hub = Robolectric.buildActivity(NMMenuActivity.class, main).setup().get();
        assertTrue(GlobalPreferenceManager.INSTANCE.isInitialized());
        assertNotNull(PreferenceHolder.preferences);

        hub.findViewById(R.id.setting_home_iv).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertNotNull(settings.findViewById(R.id.sett_switch));

        // item_1 animal, item_2 plant, item_3 dish, item_4 general object, red wine
        int[] ids = {R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.red_wine_view};
        int[] modes = {4, 1, 3, 15, 11};
        for (int i = 0; i < ids.length; i++) {
            hub.findViewById(ids[i]).performClick();
            // Idling the main looper runs anything the click posted to the handler, so a deferred
            // start is already queued when it is read.
            ShadowLooper.idleMainLooper();
            next = shadowOf(hub).getNextStartedActivity();
            assertEquals(NewCameraMagnifygActivity.class.getName(), next.getComponent().getClassName());
            // A default of -1 makes a missing extra fail instead of matching any mode.
            assertEquals(modes[i], next.getIntExtra("mode", -1));
            assertTrue(next.getBooleanExtra("analysis", false));
            assertFalse(Robolectric.buildActivity(NewCameraMagnifygActivity.class, next).setup().get().isFinishing());
        }
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
