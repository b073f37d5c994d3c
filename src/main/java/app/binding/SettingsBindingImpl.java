/*
 * Binds a settings layout to the typed fields of ContentLayoutBinding. mapBindings fills a
 * seven-slot array from VIEW_INDEX_MAP, and the private constructor casts those slots into the
 * base class. No variables are bound, so dirtyFlags is all that hasPendingBindings reports:
 * construction and invalidateAll set it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nicai.caixunhelper.R;

public class SettingsBindingImpl extends ContentLayoutBinding {

    // 布局中带 id 的视图在绑定数组中的下标
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.setting_home_iv,1);
        VIEW_INDEX_MAP.put(R.id.red_wine_view,2);
        VIEW_INDEX_MAP.put(R.id.item_1,3);
        VIEW_INDEX_MAP.put(R.id.item_2,4);
        VIEW_INDEX_MAP.put(R.id.item_3,5);
        VIEW_INDEX_MAP.put(R.id.item_4,6);
    }

    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public SettingsBindingImpl(DataBindingComponent component, View view) {
        // Seven slots: slot 0 for the root and slots 1 to 6 for the mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, VIEW_INDEX_MAP));
    }

    // bindings 下标 0 为根视图
    private SettingsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order differs from id order: item_1 to item_4 in slots 3 to 6 become the four
        // corner panels, red_wine_view in slot 2 becomes footerLayout, and setting_home_iv in slot
        // 1 becomes imageView.
        super(component, view, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[2], (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
