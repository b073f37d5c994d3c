/*
 * Grid adapter over a URI list owned by its caller. It keeps a reference to that list rather than
 * a copy, so callers change the list and then call notifyDataSetChanged. Each cell is a square
 * ImageView holding a thumbnail decoded when the cell is bound.
 */
package app.pdfconvert;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

/** Thumbnails of the pictures picked for the PDF, in page order. */
public final class ImageGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Uri> uris;

    public ImageGridAdapter(Context context, ArrayList<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public Object getItem(int position) {
        return uris.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // This is 100 dp in pixels: at a density of 2.0 a cell is 200 px square, and the same size
        // is passed to the decoder.
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Decoding happens on the UI thread for every bind, including rebinds while scrolling.
        Bitmap thumb = BasePhotoActivity.decode(context, uris.get(position), size);
        view.setImageBitmap(thumb);
        return view;
    }
}
