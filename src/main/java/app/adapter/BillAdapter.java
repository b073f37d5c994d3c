/*
 * Feeds a RecyclerView from one mixed list. Each item's class gives its view type, the type picks
 * one of three row layouts, and binding fills the shared Holder according to the item. data is a
 * public list, so callers that change it must notify the adapter themselves.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.accounts.OverTimeListFragment;
import app.bill.BillRecord;
import app.category.CategoryAssets;
import com.nicai.caixunhelper.R;
import core.support.CardViewDelegate;

/**
 * The month's bill list: spacer rows (plain objects), day headers (TextPosition: text, offsetX
 * expense sum, offsetY income sum) and records.
 */
public class BillAdapter extends RecyclerView.Adapter<BillAdapter.Holder> {
    public final List<Object> data = new ArrayList<>();
    public List<OverTimeListFragment.Slot<OverTimeListFragment.TextPosition>> slots = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // The checks run in this order. Anything that is neither a record nor a header, null
        // included, becomes type 0, the spacer row.
        return item instanceof BillRecord ? 2 : item instanceof OverTimeListFragment.TextPosition ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types map to layouts one to one, so a holder built for a type always has the layout that
        // items of that type are bound into.
        int layout = viewType == 2 ? R.layout.item_bill_record : viewType == 1 ? R.layout.item_bill_header : R.layout.item_bill_space;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = data.get(position);
        if (item instanceof OverTimeListFragment.TextPosition) {
            OverTimeListFragment.TextPosition header = (OverTimeListFragment.TextPosition) item;
            holder.title.setText(header.text);
            // offsetX and offsetY fill the placeholders of acc_day_sum in that order.
            holder.amount.setText(holder.amount.getContext().getString(R.string.acc_day_sum, header.offsetX, header.offsetY));
        } else if (item instanceof BillRecord) {
            BillRecord record = (BillRecord) item;
            // Only type 1 counts as an expense. A null type and every other value are treated as
            // income and use the income icons and a plus sign.
            boolean expense = record.type != null && record.type == 1;
            int[] icons = expense ? CardViewDelegate.CATEGORY_ICONS : CategoryAssets.CATEGORY_ICONS;
            // The bounds check keeps an id outside the chosen icon table from throwing.
            if (record.categoryId >= 0 && record.categoryId < icons.length) {
                holder.icon.setImageResource(icons[record.categoryId]);
            }
            holder.title.setText(record.categoryName);
            // Example: amount 12.5 shows as -12.50 for an expense and +12.50 otherwise. The
            // default locale chooses the decimal separator.
            holder.amount.setText(String.format(Locale.getDefault(), expense ? "-%.2f" : "+%.2f", record.amount));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One holder class serves all three layouts. findViewById gives null for an id the inflated
     * layout lacks, and binding uses only the fields its item needs.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView amount;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.bill_item_icon);
            title = view.findViewById(R.id.bill_item_title);
            amount = view.findViewById(R.id.bill_item_amount);
        }
    }
}
