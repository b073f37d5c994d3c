// Stand-in for AndroidX ViewBinding (the interface of generated view bindings): the binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
