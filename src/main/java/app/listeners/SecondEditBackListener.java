/*
 * Back button handler for the second edit screen. It routes through onBackPressed, so it behaves
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class SecondEditBackListener implements View.OnClickListener {

    public final SecondEditPageActivity activity;

    public SecondEditBackListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
