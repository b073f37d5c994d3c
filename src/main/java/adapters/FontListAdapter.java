/*
 * Lists the font file names from the fontstyle assets folder, and each row is a TextView drawn in
 * the typeface loaded from that file. A recycled view is reused only when it is a TextView.
 */
package adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

/** The fonts under assets/fontstyle, each row written in its own font. */
public class FontListAdapter extends BaseAdapter {
    public final AddTextPageActivity activity;
    public final String[] fontNames;

    public FontListAdapter(AddTextPageActivity activity, String[] fontNames) {
        this.activity = activity;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        row.setPadding(30, 30, 30, 30);
        row.setTextSize(20);
        // Strips only the last extension. "Roboto.Bold.ttf" shows as "Roboto.Bold", and a name
        // with no dot is left unchanged.
        row.setText(fontNames[position].replaceFirst("\\.[^.]*$", ""));
        try {
            // The font file is loaded again on every getView call. If a file cannot be loaded, the
            // row falls back to the default typeface, so a reused row never keeps an earlier font.
            row.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fontstyle/" + fontNames[position]));
        } catch (Exception e) {
            row.setTypeface(Typeface.DEFAULT);
        }
        return row;
    }
}
