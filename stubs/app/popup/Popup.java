// Stand-in for AppCompat AppCompatDelegateImpl (renamed), its action-mode popup part: the popup window and
// view, the fade animator, back handling and the status-bar guard.
package app.popup;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

public class Popup {
    public PopupWindow popupWindow;
    public View popupView;
    public ViewPropertyAnimatorCompat fadeAnimator;

    public void handleBackPressed() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** updateStatusGuard: the top inset to use; no guard view here, so the given one. */
    public int updateTopInset(WindowInsetsCompat insets, Rect rect) {
        return insets.getSystemWindowInsetTop();
    }

    public void onPopupShown() {
    }

    public boolean shouldAnimate() {
        return popupView != null && popupView.isLaidOut();
    }
}
