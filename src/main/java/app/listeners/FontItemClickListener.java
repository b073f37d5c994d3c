/*
 * Loads the tapped font from the assets' fontstyle folder, applies it to the text input and closes
 * the font dialog. The dialog opener must already have set the activity's fontNames and
 * fontDialog.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

/**
 * Item click handler for the font list dialog: the picked font becomes the text's typeface.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final AddTextPageActivity activity;

    public FontItemClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored typeface is also the one the confirm step uses when it draws the text bitmap.
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fontstyle/" + activity.fontNames[position]);
        activity.textInput.setTypeface(activity.typeface);
        activity.fontDialog.dismiss();
    }
}
