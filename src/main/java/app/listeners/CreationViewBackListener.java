/*
 * Back button handler for the creation view screen. It calls onBackPressed rather than finish, so
 * the on-screen button behaves like the system back key.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;

public class CreationViewBackListener implements View.OnClickListener {

    public final MyCreationViewPageActivity activity;

    public CreationViewBackListener(MyCreationViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
