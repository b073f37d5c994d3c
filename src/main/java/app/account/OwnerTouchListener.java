/*
 * Reshows the fragment's NumberKeyboard whenever the amount field is touched; returning false lets
 * the field handle the touch as usual.
 */
package app.account;

public class OwnerTouchListener implements android.view.View.OnTouchListener {
    public final AccountFragment owner;

    public OwnerTouchListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        owner.keyboard.show();
        return false;
    }
}
