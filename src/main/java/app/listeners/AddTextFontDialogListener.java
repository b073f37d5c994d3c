/*
 * Opens a dialog that lists the font files in the assets' fontstyle folder. The dialog, the list
 * view, the font names and the adapter are all stored on the activity. The font item click
 * listener later reads those names by position and dismisses the same dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.nicai.caixunhelper.R;

import adapters.FontListAdapter;

public class AddTextFontDialogListener implements View.OnClickListener {

    public final AddTextPageActivity activity;

    public AddTextFontDialogListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontDialog = new Dialog(activity);
        activity.fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The title feature must be requested before setContentView, or Android throws.
        activity.fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This transparent background replaces the white one set above.
        activity.fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.fontDialog.setContentView(R.layout.nagyrhaga_font_list);
        activity.fontListView = activity.fontDialog.findViewById(R.id.myFontList);

        android.widget.LinearLayout demoContainer = activity.fontDialog.findViewById(R.id.demoforme);
        try {
            // Each entry is a bare file name. The click handler prefixes it with the folder path
            // when it loads the font.
            activity.fontNames = activity.getAssets().list("fontstyle");
            activity.fontAdapter = new FontListAdapter(activity, activity.fontNames);
            activity.fontListView.setAdapter(activity.fontAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(activity.screenWidth * 914 / 1080, activity.screenHeight * 1699 / 1920);
        lp.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        // The item listener indexes the fontNames array filled above by the clicked position.
        activity.fontListView.setOnItemClickListener(new FontItemClickListener(activity));
        activity.fontAdapter.notifyDataSetChanged();
        activity.fontDialog.show();
    }
}
