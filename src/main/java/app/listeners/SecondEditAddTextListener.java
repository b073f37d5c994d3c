/*
 * Opens the add-text screen for a result under the activity's add-text request code and marks tab
 * state "3". The rendered text then comes back through the static bitmap field set by the confirm
 * handler.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class SecondEditAddTextListener implements View.OnClickListener {

    public final SecondEditPageActivity activity;

    public SecondEditAddTextListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity, AddTextPageActivity.class),
                activity.requestCodeAddText
        );
        activity.setTabState("3");
    }
}
