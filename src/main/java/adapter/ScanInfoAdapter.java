/*
 * Shows a list of DiscernInfoBean results in a RecyclerView, one row per entry, with each row
 * inflated from camera_scan_info_item. A row shows the name, the score formatted through the
 * camera_score string, and the description from the nested BaikeInfo when there is one. The list
 * is kept by reference, not copied, so after changing it the caller must call the adapter's notify
 * methods.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;

import java.util.ArrayList;

/** Classification results: name, score and, when present, the encyclopedia description. */
public class ScanInfoAdapter extends RecyclerView.Adapter<ScanInfoAdapter.Holder> {
    private final Context context;
    private final ArrayList<DiscernInfoBean> items;

    /**
     * items may be null. getItemCount then reports 0, so onBindViewHolder is never called on a
     * null list.
     */
    public ScanInfoAdapter(Context context, ArrayList<DiscernInfoBean> items) {
        this.context = context;
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView score;
        final TextView description;

        Holder(android.view.View view) {
            super(view);
            name = view.findViewById(R.id.scan_info_name);
            score = view.findViewById(R.id.scan_info_score);
            description = view.findViewById(R.id.scan_info_description);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies the layout params. RecyclerView
        // attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.camera_scan_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DiscernInfoBean item = items.get(position);
        holder.name.setText(item.getName());
        // The score value is put into the camera_score format string, so the way it is shown
        // depends on that resource.
        holder.score.setText(context.getString(R.string.camera_score, item.getScore()));
        DiscernInfoBean.BaikeInfo baike = item.getBaike_info();
        // A missing BaikeInfo and a missing description both end up as null here.
        String description = baike == null ? null : baike.getDescription();
        holder.description.setText(description == null ? "" : description);
        // Text and visibility are set on every bind because holders are reused. Without this, a
        // row with no description could show the text of an earlier item.
        holder.description.setVisibility(description == null || description.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
