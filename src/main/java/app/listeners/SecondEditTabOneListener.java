/*
 * Tab handler on the second edit screen. It clears the current selection, records tab "0" as
 * selected, shows panel "0" and sets tab state "1".
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class SecondEditTabOneListener implements View.OnClickListener {

    public final SecondEditPageActivity activity;

    public SecondEditTabOneListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSelection();
        activity.selectedTab = "0";
        activity.showPanel("0");
        activity.setTabState("1");
    }
}
