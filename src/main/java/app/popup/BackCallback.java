/*
 * Dispatches a back gesture to one of two targets chosen by kind: kind 0 casts the target to Popup
 * and calls handleBackPressed, and any other kind runs the target as a Runnable.
 */
package app.popup;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {

    private final Object target;

    private final int kind;

    public BackCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                ((Popup) this.target).handleBackPressed();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }

    }
}
