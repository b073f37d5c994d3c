/*
 * Supplies square grid thumbnails, each a quarter of the screen width. Each entry in paths is
 * either an asset path, opened through the AssetManager and decoded at full size, or a file path,
 * decoded by StorageUtils.decodeSampledBitmap with the cell size as its target. All decoding
 * happens on the thread that calls getView.
 */
package adapters;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.List;

import app.util.StorageUtils;

/** Square thumbnails of picture files, or of asset pictures when fromAssets is set. */
public class ImagePathAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<String> paths;
    public final boolean fromAssets;

    public ImagePathAdapter(Activity activity, List<String> paths, boolean fromAssets) {
        this.activity = activity;
        this.paths = paths;
        this.fromAssets = fromAssets;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        // For example, a 1080 px wide screen gives 270 px cells.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 4;
        // The layout params are set on every call, so a recycled view also gets the current size.
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(8, 8, 8, 8);
        if (fromAssets) {
            // try-with-resources closes the asset stream after decoding, including when decoding
            // fails.
            try (InputStream in = activity.getAssets().open(paths.get(position))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                // Any failure clears the image, so a recycled view never keeps the previous
                // entry's picture.
                view.setImageBitmap(null);
            }
        } else {
            view.setImageBitmap(StorageUtils.decodeSampledBitmap(paths.get(position), size, size));
        }
        return view;
    }
}
