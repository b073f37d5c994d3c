package app.popup;

import android.view.View;

import b1.f0_2;

import app.tasks.u_2;

public class PopupAnimationListener extends u_2 {

    private final Popup host;

    public PopupAnimationListener(Popup host) {
        this.host = host;
    }
    @Override
    public void g(View view) {
        this.host.popupView.setVisibility(View.VISIBLE);
        // The parent is passed on only when it is itself a View.
        if (this.host.popupView.getParent() instanceof View) {
            f0_2.c_2.c((View) this.host.popupView.getParent());
        }
    }

    @Override
    public void e(View view) {
        this.host.popupView.setAlpha(1.0f);
        // This expects host.fadeAnimator to still be set when the end callback fires, and clears
        // it here.
        this.host.fadeAnimator.d(null);
        this.host.fadeAnimator = null;
    }
}
