// Stand-in for AndroidX viewbinding ViewBindings under an obfuscated name (ab.b_2): r is findChildViewById.
package ab;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    public static View r(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
