/*
 * Back button handler for the first edit screen. It delegates to onBackPressed, so it behaves just
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

public class FirstEditBackListener implements View.OnClickListener {

    public final FirstEditPageActivity activity;

    public FirstEditBackListener(FirstEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
