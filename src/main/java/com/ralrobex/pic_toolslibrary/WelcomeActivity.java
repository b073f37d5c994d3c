/*
 * Shows a splash layout with a logo, a name and a version label, and on first launch puts up a
 * privacy dialog before the timed step begins. The first-launch flag is kept in SharedPreferences
 * named after the package and is reached through AppPreferences, whose shared preference field
 * onCreate sets. On the normal path, and on the dialog path once the user agrees, hideRunnable is
 * posted on the main-thread handler with a 3000 ms delay. Declining the dialog finishes the
 * activity instead. onDestroy removes any pending runnable.
 */
package com.ralrobex.pic_toolslibrary;

import ab.b_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.PostedTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManagerImpl;

import app.databinding.ActivitySacnmenuBinding;
import app.util.AppPreferences;
import app.util.PrivacyDialogFragment;

import com.nicai.caixunhelper.R;


import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


public final class WelcomeActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Holds one Kotlin property reference named "isFirst", passed as the key whenever the
     * preference is read or written.
     */
    public static final KProperty<?>[] isFirstProperties;
    public ActivitySacnmenuBinding binding;
    public final Handler handler;

    /**
     * Posted with a delay from onCreate or from the dialog callback, and removed in onDestroy.
     */
    public final Runnable hideRunnable;
    /**
     * Defaults to TRUE, so a device with no stored value counts as a first launch.
     */
    public final AppPreferences isFirstPref;

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(WelcomeActivity.class, "isFirst", "isFirst()Z", 0);
        properties[0] = Reflection.property1(reference);
        isFirstProperties = properties;
    }

    public WelcomeActivity() {
        super();
        // Bound to the main looper so the delayed runnable runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new PostedTask(this, 9);
        this.isFirstPref = new AppPreferences<>("isFirst", Boolean.TRUE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = getApplicationContext();
        // Must be set before isFirstPref is read below. The preferences file is private and named
        // after the package.
        AppPreferences.preference = applicationContext.getSharedPreferences(applicationContext.getPackageName(),
                Context.MODE_PRIVATE);
        View view = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // missingId follows the view currently being looked up, so the exception at the end names
        // whichever of logo, nameTv or versionTv was the first one not found.
        int missingId = R.id.logo;
        ImageView logo = (ImageView) b_2.r(view, R.id.logo);
        if (logo != null) {
            missingId = R.id.nameTv;
            TextView nameTv = (TextView) b_2.r(view, R.id.nameTv);
            if (nameTv != null) {
                missingId = R.id.versionTv;
                TextView versionTv = (TextView) b_2.r(view, R.id.versionTv);
                if (versionTv != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new ActivitySacnmenuBinding(layout, logo, nameTv, versionTv, 0);
                    setContentView(layout);
                    ((TextView) binding.thirdView).setText("v1.0.0");
                    // On first launch the privacy dialog has to be accepted before continuing
                    if ((Boolean) isFirstPref.getValue(isFirstProperties[0])) {
                        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
                        FragmentManagerImpl fragmentManager = s();
                        dialog.p0 = false;
                        dialog.q0 = true;
                        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                        transaction.doAddOp(0, dialog, "dialog", 1);
                        transaction.commit();
                        // Agreeing clears the first-launch flag, so the dialog is not shown on
                        // later launches, and starts the same 3-second delay as the normal path.
                        // Declining closes the activity without starting it.
                        dialog.listener = new PrivacyDialogFragment.Listener() {
                            @Override
                            public void onResult(boolean agreed) {
                                if (agreed) {
                                    isFirstPref.setValue(isFirstProperties[0], Boolean.FALSE);
                                    handler.postDelayed(hideRunnable, 3000L);
                                } else {
                                    finish();
                                }
                            }
                        };
                        // Returning here keeps the post below from also starting the delay while
                        // the dialog is still open.
                        return;
                    }
                    handler.postDelayed(hideRunnable, 3000L);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null. getResourceName turns the ID
        // into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a pending hideRunnable so it cannot fire after the activity is destroyed.
            handler.removeCallbacks(hideRunnable);
        }
    }
}
