// Stand-in for AndroidX core ViewCompat (b1.f0_2): view animators, window-insets dispatch and (c_2) insets requests.
package b1;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public class f0_2 {
    /** animators by view */
    public static WeakHashMap<View, o0> a = new WeakHashMap<>();

    /** animate */
    public static o0 b(View view) {
        o0 animator = a.get(view);
        if (animator == null) a.put(view, animator = new o0(view));
        return animator;
    }

    /** onApplyWindowInsets */
    public static t0_2 j(View view, t0_2 insets) {
        WindowInsets in = insets.a, out = view.onApplyWindowInsets(in);
        return out.equals(in) ? insets : new t0_2(out);
    }

    public static class c_2 {
        /** requestApplyInsets */
        public static void c(View view) {
            view.requestApplyInsets();
        }
    }
}
