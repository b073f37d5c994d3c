package app.popup;

import android.view.View;

import b1.f0_2;
import b1.s_2;
import b1.t0_2;

public class InsetsListener implements s_2 {

    private final Popup host;

    public InsetsListener(Popup host) {
        this.host = host;
    }

    @Override
    public t0_2 a(View v, t0_2 originalInsets) {

        final int topInset = originalInsets.e();
        final int adjustedTopInset = this.host.updateTopInset(originalInsets, null);

        final t0_2 insets;

        // Only the second of the four values is replaced; when it is unchanged, the original
        // object is passed on as is.
        if (topInset != adjustedTopInset) {
            insets = originalInsets.h(originalInsets.c(), adjustedTopInset, originalInsets.d(), originalInsets.b());
        } else {
            insets = originalInsets;
        }

        return f0_2.j(v, insets);
    }
}
