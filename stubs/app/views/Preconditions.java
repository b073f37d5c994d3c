// Stand-in for AndroidX viewbinding ViewBindings (renamed): findChildViewById, also called findRequiredView.
package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class Preconditions {
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
