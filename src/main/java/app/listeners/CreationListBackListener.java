/*
 * Back button handler for the creation list screen. It goes through the activity's onBackPressed,
 * so any back-key handling the activity defines also runs here.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity;

public class CreationListBackListener implements View.OnClickListener {

    public final MyCreationListPageActivity activity;

    public CreationListBackListener(MyCreationListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
