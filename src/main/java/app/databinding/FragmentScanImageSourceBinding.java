/*
 * Binds the scan result screen. The constructor looks up the list, the select, cancel, delete and
 * recover buttons, the empty view and the count text under the given root. It extends
 * ViewDataBinding but declares no variables, so the binding hooks do nothing and callers set
 * everything through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentScanImageSourceBinding extends ViewDataBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final TextView selectAllButton;
    public final TextView cancelButton;
    public final TextView deleteButton;
    public final TextView recoverButton;
    public final TextView emptyView;
    public final TextView countText;

    @Override
    public View getRoot() {
        return rootView;
    }

    public FragmentScanImageSourceBinding(DataBindingComponent component, View rootView) {
        // The last argument, 0, tells the base class there are no observable fields to track.
        super(component, rootView, 0);
        this.rootView = rootView;
        // Each lookup returns null if the layout lacks that id; nothing here checks for it.
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.selectAllButton = rootView.findViewById(R.id.selectAllButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.recoverButton = rootView.findViewById(R.id.recoverButton);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.countText = rootView.findViewById(R.id.countText);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
