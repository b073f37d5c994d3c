/*
 * Binds each DirectoryInfo in the list to a grid cell. Glide loads the thumbnail; pathType 0 marks
 * an image, which gets a check box, and any other value gets a video badge. The selection lives on
 * the items themselves: each check change writes item.selected and rebuilds the full selected list
 * for the listener. Taps go to MediaClickListener with the adapter, the item and its position.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;

import app.scan.DirectoryInfo;

/**
 * Grid of found files: thumbnail, a check box for images, a badge for videos. A tap opens the
 * detail screen; a check change publishes the selection.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    /**
     * The list is held by reference, not copied, so the owner's changes appear here once the
     * adapter is notified.
     */
    public final ArrayList<DirectoryInfo> beans;
    public final Context context;
    public long lastClickTime;
    public long clickInterval = 1000;
    public SelectionListener selectionListener;

    public interface SelectionListener {
        void onSelectionChanged(ArrayList<DirectoryInfo> selected);
    }

    public ImageGridAdapter(ArrayList<DirectoryInfo> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    /** Sends the currently selected items to the listener. */
    public void publishSelection() {
        // Walks the whole list each time, so the cost grows with the item count. The listener
        // always receives a fresh list, which is empty when nothing is selected; with no listener
        // set, the work is discarded.
        ArrayList<DirectoryInfo> selected = new ArrayList<>();
        for (DirectoryInfo bean : beans) {
            if (bean.selected) {
                selected.add(bean);
            }
        }
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selected);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.scan_item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DirectoryInfo item = beans.get(position);
        boolean image = item.pathType == 0;
        Glide.with(context).load(item.path).into(holder.thumb);
        holder.videoBadge.setVisibility(image ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(image ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked; otherwise restoring a recycled cell's
        // state would fire it and change the previous item bound to that cell.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.selected);
        // The lambda captures this position's item, so a later toggle updates the right bean even
        // after the view is recycled and rebound.
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            item.selected = checked;
            publishSelection();
        });
        // The listener keeps the position from bind time; if items are inserted or removed without
        // a rebind, that position no longer matches.
        holder.itemView.setOnClickListener(new MediaClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final CheckBox check;
        final TextView videoBadge;

        Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.thumbImage);
            check = view.findViewById(R.id.selectCheck);
            videoBadge = view.findViewById(R.id.videoBadge);
        }
    }
}
