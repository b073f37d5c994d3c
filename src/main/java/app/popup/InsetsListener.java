/*
 * Lets the Popup host adjust the top system-window inset before the view applies insets, while
 * left, right and bottom pass through unchanged.
 */
package app.popup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {

    private final Popup host;

    public InsetsListener(Popup host) {
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {

        final int topInset = originalInsets.getSystemWindowInsetTop();
        // The host computes the top inset it wants from the incoming insets, with null as the
        // second argument.
        final int adjustedTopInset = this.host.updateTopInset(originalInsets, null);

        final WindowInsetsCompat insets;

        // A new insets object is built only when the top differs, e.g. 24 against 0; otherwise the
        // original instance is forwarded.
        if (topInset != adjustedTopInset) {
            insets = originalInsets.replaceSystemWindowInsets(originalInsets.getSystemWindowInsetLeft(), adjustedTopInset, originalInsets.getSystemWindowInsetRight(), originalInsets.getSystemWindowInsetBottom());
        } else {
            insets = originalInsets;
        }

        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
