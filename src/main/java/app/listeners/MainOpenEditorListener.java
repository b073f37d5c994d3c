/*
 * Starts the first edit screen with an explicit intent when clicked on the main screen. No extras
 * are passed, and the main screen stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MainActivityNew;

public class MainOpenEditorListener implements View.OnClickListener {

    public final MainActivityNew activity;

    public MainOpenEditorListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, FirstEditPageActivity.class);
        activity.startActivity(i);
    }
}
