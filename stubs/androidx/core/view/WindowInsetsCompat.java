// Stand-in for AndroidX core WindowInsetsCompat: system-window insets of a WindowInsets.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Needs API 30 for WindowInsets.Type, whereas AndroidX's WindowInsetsCompat also runs on older
 * Android versions.
 */
public class WindowInsetsCompat {
    final WindowInsets windowInsets;

    public WindowInsetsCompat(WindowInsets insets) {
        windowInsets = insets;
    }

    private Insets sys() {
        return windowInsets.getInsets(WindowInsets.Type.systemBars());
    }

    public int getSystemWindowInsetBottom() {
        return sys().bottom;
    }

    public int getSystemWindowInsetLeft() {
        return sys().left;
    }

    public int getSystemWindowInsetRight() {
        return sys().right;
    }

    public int getSystemWindowInsetTop() {
        return sys().top;
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(new WindowInsets.Builder(windowInsets).setInsets(WindowInsets.Type.systemBars(), Insets.of(left, top, right, bottom)).build());
    }
}
