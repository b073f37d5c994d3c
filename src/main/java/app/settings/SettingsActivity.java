/*
 * Sets the activity_setting layout, then adds one fragment into R.id.container with a single
 * transaction on each onCreate.
 */
package app.settings;

import android.os.Bundle;

import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * Hosts SettingsFragment, or PrivacySettingFragment when extra "page" is "privacy".
 */
public class SettingsActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        androidx.fragment.app.BackStackRecord ft = new androidx.fragment.app.BackStackRecord(s());
        // A missing or other "page" extra, null included, selects SettingsFragment; calling equals
        // on the constant makes null safe.
        ft.add(R.id.container, "privacy".equals(getIntent().getStringExtra("page")) ? new PrivacySettingFragment() : new SettingsFragment());
        ft.commit();
    }
}
