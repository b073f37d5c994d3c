/*
 * Starts the creation list screen with an explicit intent when clicked on the main screen. The
 * main screen is not finished, so it stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MainActivityNew;

public class MainOpenCreationsListener implements View.OnClickListener {

    public final MainActivityNew activity;

    public MainOpenCreationsListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity.class);
        activity.startActivity(i);
    }
}
