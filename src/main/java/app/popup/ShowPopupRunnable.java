/*
 * Shows the host's popup window at the top of popupView across the full width and notifies the
 * host, then either fades popupView in from alpha 0 or shows it at full opacity at once, depending
 * on shouldAnimate().
 */
package app.popup;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;


public class ShowPopupRunnable implements Runnable {

    private final Popup host;

    public ShowPopupRunnable(Popup host) {
        this.host = host;
    }

    @Override
    public void run() {
        // TOP | FILL_HORIZONTAL with zero offsets places the window at the top edge, stretched
        // horizontally.
        this.host.popupWindow.showAtLocation(this.host.popupView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        this.host.onPopupShown();

        boolean animate = this.host.shouldAnimate();
        if (animate) {
            host.popupView.setAlpha(0.0f);
            ViewPropertyAnimatorCompat fadeAnimator = ViewCompat.animate(host.popupView);
            fadeAnimator.alpha(1.0f);
            // The animator is stored on the host so the end callback can detach its listener and
            // clear the field.
            host.fadeAnimator = fadeAnimator;

            host.fadeAnimator.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(View view) {
                    host.popupView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(View view) {
                    host.popupView.setAlpha(1f);
                    host.fadeAnimator.setListener(null);
                    host.fadeAnimator = null;
                }
            });
        } else {
            // On the path without animation, alpha is set to 1 and visibility to VISIBLE directly.
            host.popupView.setAlpha(1f);
            host.popupView.setVisibility(View.VISIBLE);
        }
    }
}
