// Stand-in for AndroidX core ViewCompat: view animators, window-insets dispatch, content receiving and
// (Api20Impl) insets requests.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public class ViewCompat {
    /** animators by view */
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

    public static ViewPropertyAnimatorCompat animate(View view) {
        ViewPropertyAnimatorCompat animator = sViewPropertyAnimatorMap.get(view);
        if (animator == null) sViewPropertyAnimatorMap.put(view, animator = new ViewPropertyAnimatorCompat(view));
        return animator;
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets in = insets.windowInsets, out = view.onApplyWindowInsets(in);
        return out.equals(in) ? insets : new WindowInsetsCompat(out);
    }

    /** A view without a receiver consumes nothing, so the whole payload comes back. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        // The payload comes back even if the view has a receive-content listener; AndroidX passes
        // it to that listener.
        return payload;
    }

    public static class Api20Impl {
        public static void requestApplyInsets(View view) {
            view.requestApplyInsets();
        }
    }
}
