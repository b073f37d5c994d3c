// Stand-in for AppCompat AppCompatDelegateImpl (renamed), its action-mode popup part: the popup window and
// view, the fade animator, back handling and the status-bar guard.
package app.popup;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import b1.o0;
import b1.t0_2;

public class Popup {
    public PopupWindow popupWindow;
    public View popupView;
    public o0 fadeAnimator;

    public void handleBackPressed() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** updateStatusGuard: the top inset to use; no guard view here, so the given one. */
    public int updateTopInset(t0_2 insets, Rect rect) {
        return insets.e();
    }

    public void onPopupShown() {
    }

    public boolean shouldAnimate() {
        return popupView != null && popupView.isLaidOut();
    }
}
