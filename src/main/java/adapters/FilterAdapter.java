/*
 * Shows the filter preview bitmaps as square ImageViews built in code, sized from the activity's
 * screen width. A tap on a thumbnail calls SecondEditPageActivity.applyFilter with that
 * thumbnail's position.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

import java.util.ArrayList;

/** The filter thumbnails of page 2; tapping thumbnail n applies filter n to the picture. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public final SecondEditPageActivity activity;
    public final ArrayList<Bitmap> bitmaps;

    public FilterAdapter(SecondEditPageActivity activity, ArrayList<Bitmap> bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Scales 200 px on a 1080-wide screen. For example, width 720 gives 720*200/1080 = 133 px.
        // Multiplying first keeps integer division from losing the ratio.
        int size = activity.screenWidth * 200 / 1080;
        ImageView view = new ImageView(activity);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
        // Leaves a gap of one twentieth of the size on each side, for example 133/20 = 6 px.
        lp.setMargins(size / 20, 0, size / 20, 0);
        view.setLayoutParams(lp);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        // Uses the position captured at bind time. The listener is set again on each bind, so a
        // reused holder reports its new position.
        holder.image.setOnClickListener(v -> activity.applyFilter(position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView view) {
            super(view);
            image = view;
        }
    }
}
