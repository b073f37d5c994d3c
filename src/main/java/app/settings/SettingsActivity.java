package app.settings;

import android.os.Bundle;

import app.popup.AppBaseActivity;

/**
 * Defers entirely to AppBaseActivity and sets no content of its own.
 */
public class SettingsActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
