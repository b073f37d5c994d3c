/*
 * Item-click handler for the PDF activity's grid: it removes the tapped picture from the
 * activity's URI list, refreshes the adapter and shows the empty placeholder once no picture
 * remains.
 */
package app.pdfconvert;

import android.view.View;
import android.widget.AdapterView;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

/** Tapping a thumbnail takes that picture out of the PDF. */
public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageToPdfActivity activity;
    public final int kind;

    public ImageItemClickListener(ImageToPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imageUris directly, so the grid order must match the list order.
        activity.imageUris.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
        activity.emptyImgView.setVisibility(activity.imageUris.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
