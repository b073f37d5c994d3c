// Stand-in for AndroidX core WindowInsetsCompat (b1.t0_2): system-window insets of a WindowInsets.
package b1;

import android.graphics.Insets;
import android.view.WindowInsets;

public class t0_2 {
    final WindowInsets a;

    public t0_2(WindowInsets insets) {
        a = insets;
    }

    private Insets sys() {
        return a.getInsets(WindowInsets.Type.systemBars());
    }

    /** bottom */
    public int b() {
        return sys().bottom;
    }

    /** left */
    public int c() {
        return sys().left;
    }

    /** right */
    public int d() {
        return sys().right;
    }

    /** top */
    public int e() {
        return sys().top;
    }

    /** replaceSystemWindowInsets */
    public t0_2 h(int left, int top, int right, int bottom) {
        return new t0_2(new WindowInsets.Builder(a).setInsets(WindowInsets.Type.systemBars(), Insets.of(left, top, right, bottom)).build());
    }
}
