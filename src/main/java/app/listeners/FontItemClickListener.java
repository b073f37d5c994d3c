package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

/**
 * Item click handler for the font list dialog. The position, view and id are not read.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final AddTextPageActivity activity;

    public FontItemClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selecting a font always ends in a NullPointerException
        throw new NullPointerException();
    }
}
