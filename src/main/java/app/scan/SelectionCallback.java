/*
 * Adapter selection listener that stores the adapter's selected list on the fragment, where
 * recovery reads it. It also writes the count label as the number selected over the total.
 */
package app.scan;

import android.widget.TextView;

import java.util.ArrayList;

import app.databinding.FragmentScanImageSourceBinding;
import app.gallery.ImageGridAdapter;
import app.text.StateNames;

public final class SelectionCallback implements ImageGridAdapter.SelectionListener {
    public final ImageSourceFragment fragment;
    public final FragmentScanImageSourceBinding binding;

    @Override
    public void onSelectionChanged(ArrayList<DirectoryInfo> selected) {
        this.fragment.selectedItems = selected;
        TextView textView = this.binding.countText;
        // For example, 2 selected out of 15 items give (2/15).
        StringBuilder builder = StateNames.startWith('(');
        builder.append(this.fragment.selectedItems.size());
        builder.append('/');
        builder.append(this.fragment.items.size());
        builder.append(')');
        textView.setText(builder.toString());
    }

    public SelectionCallback(ImageSourceFragment fragment, FragmentScanImageSourceBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
