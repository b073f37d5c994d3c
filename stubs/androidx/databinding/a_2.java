// Stand-in for AndroidX databinding DataBinderMapper (a_2): gives the binding object of an inflated layout.
package androidx.databinding;

import android.view.View;

public abstract class a_2 {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
