// Stand-in for AndroidX viewbinding ViewBindings (renamed): findRequiredView is findChildViewById.
package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class Preconditions {
    public static View findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
