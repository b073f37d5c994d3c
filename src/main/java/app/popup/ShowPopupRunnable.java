package app.popup;

import android.view.Gravity;
import android.view.View;

import b1.f0_2;
import b1.o0;

import app.tasks.u_2;

public class ShowPopupRunnable implements Runnable {

    private final Popup host;

    public ShowPopupRunnable(Popup host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.popupWindow.showAtLocation(this.host.popupView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        this.host.onPopupShown();

        boolean animate = this.host.shouldAnimate();
        if (animate) {
            // Alpha starts at 0 so the animator below fades the view in to 1.0.
            host.popupView.setAlpha(0.0f);
            o0 fadeAnimator = f0_2.b(host.popupView);
            fadeAnimator.a(1.0f);
            // Kept on the host so the end callback can detach its listener and drop the reference.
            host.fadeAnimator = fadeAnimator;

            host.fadeAnimator.d(new u_2() {
                @Override
                public void g(View view) {
                    host.popupView.setVisibility(View.VISIBLE);
                }

                @Override
                public void e(View view) {
                    host.popupView.setAlpha(1f);
                    host.fadeAnimator.d(null);
                    host.fadeAnimator = null;
                }
            });
        } else {
            // Without animation, the view is made fully opaque and visible at once.
            host.popupView.setAlpha(1f);
            host.popupView.setVisibility(View.VISIBLE);
        }
    }
}
