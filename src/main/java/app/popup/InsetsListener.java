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

        final int insetMargin = originalInsets.getSystemWindowInsetTop();
        final int adjustedInsetMargin = this.host.updateTopInset(originalInsets, null);

        final WindowInsetsCompat insets;

        // Only the second of the four values is replaced; when it is unchanged, the original
        // object is passed on as is.
        if (insetMargin != adjustedInsetMargin) {
            insets = originalInsets.replaceSystemWindowInsets(originalInsets.getSystemWindowInsetLeft(), adjustedInsetMargin, originalInsets.getSystemWindowInsetRight(), originalInsets.getSystemWindowInsetBottom());
        } else {
            insets = originalInsets;
        }

        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
