/*
 * Observer body run for each batch of scanned items from the view model. It dismisses the loading
 * dialog and appends any non-empty batch to the fragment's list. It then shows the grid and resets
 * the count label to none selected out of the new total.
 */
package app.scan;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.databinding.FragmentScanImageSourceBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultConsumer extends Lambda<Object> implements Function1<Object, Object> {
    public final ImageSourceFragment fragment;
    public final FragmentScanImageSourceBinding binding;

    @Override
    public Object invoke(Object obj) {
        ArrayList<DirectoryInfo> batch = (ArrayList) obj;
        // The dialog is dismissed on every batch, including an empty one.
        Dialog dialog = this.fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty batch leaves the list, the empty view and the label as they were.
        if (!batch.isEmpty()) {
            this.fragment.items.addAll(batch);
            if (this.fragment.items.size() > 0) {
                this.binding.emptyView.setVisibility(View.GONE);
                RecyclerView.Adapter adapter = this.fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                this.binding.emptyView.setVisibility(View.VISIBLE);
            }
            // The selection count is shown as 0 here, so 40 items after the append give (0/40).
            this.binding.countText.setText("(0/" + this.fragment.items.size() + ')');
        }
        return Unit.INSTANCE;
    }

    public ScanResultConsumer(ImageSourceFragment fragment, FragmentScanImageSourceBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
