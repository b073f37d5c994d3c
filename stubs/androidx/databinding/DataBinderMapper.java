// Stand-in for AndroidX databinding DataBinderMapper: gives the binding object of an inflated layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
