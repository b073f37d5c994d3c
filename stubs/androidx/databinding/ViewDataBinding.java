// Stand-in for AndroidX databinding ViewDataBinding: a layout's views bound by the app's generated
// *BindingImpl classes, found through the mapper in DataBindingUtil.sMapper.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** SDK_INT */
    public static int y = Build.VERSION.SDK_INT;
    /** root */
    public final View d;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        d = root;
    }

    public View getRoot() {
        return d;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected void requestRebind() {
        // AndroidX schedules the rebind for a later frame; this stub runs executeBindings at once
        // on the caller's thread.
        executeBindings();
    }

    /** inflateInternal */
    public static ViewDataBinding U(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        if (DataBindingUtil.sMapper == null) throw new IllegalStateException("androidx.databinding.DataBinderMapperImpl is missing");
        return DataBindingUtil.sMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    /** Slot 0 is the root; every descendant whose id is in idMap goes to its slot. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        // AndroidX also matches views by their binding tags and fills included layouts; this stub
        // matches only by id and ignores includes.
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray ids) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) view;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            int index = ids == null || child.getId() == View.NO_ID ? -1 : ids.get(child.getId(), -1);
            if (index > 0 && index < bindings.length && bindings[index] == null) bindings[index] = child;
            map(child, bindings, ids);
        }
    }
}
