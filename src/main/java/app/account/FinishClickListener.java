/*
 * Calls finish() on the object returned by BillFragment's f() when the attached view is clicked.
 */
package app.account;

public class FinishClickListener implements android.view.View.OnClickListener {
    public final BillFragment owner;

    public FinishClickListener(BillFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(android.view.View v) {
        owner.f().finish();
    }
}
