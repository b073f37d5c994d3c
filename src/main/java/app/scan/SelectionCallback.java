package app.scan;

import android.widget.TextView;

import java.util.ArrayList;

import app.databinding.FragmentScanImageSourceBinding;
import app.gallery.ImageGridAdapter;
import app.text.StateNames;

/**
 * Copies the adapter's current selection into the fragment and shows selected over total, e.g. 3
 * of 12 gives "(3/12)".
 */
public final class SelectionCallback implements ImageGridAdapter.SelectionListener {
    public final ImageSourceFragment fragment;
    public final FragmentScanImageSourceBinding binding;

    @Override
    public void onSelectionChanged(ArrayList<DirectoryInfo> arrayList) {
        this.fragment.selectedItems = arrayList;
        TextView textView = this.binding.countText;
        StringBuilder builder = StateNames.startWith('(');
        ArrayList<DirectoryInfo> selected = this.fragment.selectedItems;
        builder.append(selected.size());
        builder.append('/');
        builder.append(this.fragment.items.size());
        builder.append(')');
        textView.setText(builder.toString());
    }

    public SelectionCallback(ImageSourceFragment imageSourceFragment, FragmentScanImageSourceBinding binding) {
        this.fragment = imageSourceFragment;
        this.binding = binding;
    }
}
