/*
 * Closes the add-text screen by finishing its activity. It sets no result and stores no text
 * bitmap, so the caller gets Android's default canceled result.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

public class AddTextCloseListener implements View.OnClickListener {

    public final AddTextPageActivity activity;

    public AddTextCloseListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
