/*
 * Handles the popup's fade animation: on start it makes popupView visible and asks the parent view
 * to reapply insets, and on end it pins alpha at 1 and clears the host's fadeAnimator.
 */
package app.popup;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class PopupAnimationListener extends ViewPropertyAnimatorListenerAdapter {

    private final Popup host;

    public PopupAnimationListener(Popup host) {
        this.host = host;
    }
    @Override
    public void onAnimationStart(View view) {
        this.host.popupView.setVisibility(View.VISIBLE);
        if (this.host.popupView.getParent() instanceof View) {
            ViewCompat.Api20Impl.requestApplyInsets((View) this.host.popupView.getParent());
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        this.host.popupView.setAlpha(1.0f);
        // The listener is detached before the field is nulled.
        this.host.fadeAnimator.setListener(null);
        this.host.fadeAnimator = null;
    }
}
