/*
 * Handles the splash screen's agreement choice. Agreeing stores a boolean in the category store's
 * settings preferences and then runs the same navigation as run(). Disagreeing only finishes the
 * splash.
 */
package app.account;

import android.content.Intent;

import app.store.CategoryStore;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;
import com.ralterix.bc.accounts.ui.SplashActivity;

/**
 * Answer of the splash agreement dialog; as a Runnable it opens the hub (tools tab) and closes
 * the splash.
 */
public final class AgreementCallback implements Runnable {
    public final SplashActivity activity;

    public AgreementCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void onAgree() {
        // apply() updates the in-memory preferences at once and writes them to disk later, so the
        // navigation does not wait for the disk.
        CategoryStore.getInstance(activity).getSettings().preferences.edit().putBoolean("isAgressment", true).apply();
        run();
    }

    public void onDisagree() {
        activity.finish();
    }

    @Override
    public void run() {
        // This check stops a second start of the hub when run() is called after the splash has
        // already begun closing.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, ScanMenuActivity.class));
        activity.finish();
    }
}
