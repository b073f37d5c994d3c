// Stand-in for AndroidX ViewBinding (the interface of generated view bindings): the binding's root view.
package viewbinding;

import android.view.View;

public interface RootBinding {
    View getRoot();
}
