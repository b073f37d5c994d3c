/*
 * The database insert runs on whichever thread calls run. Only the toast and finish() are posted
 * to the UI thread, because they touch the UI.
 */
package app.camera;

import android.app.Activity;
import android.widget.Toast;

import app.account.AccountFragment;
import app.bill.BillRecord;
import com.ralterix.bc.accounts.db.AccountsDataBase;

/**
 * Kind 6: stores the new bill record of AccountFragment, then on the UI thread confirms and
 * closes the add screen.
 */
public final class ReportTask implements Runnable {
    public final Object fragment;
    public final Object record;
    public final int kind;

    public ReportTask(Object fragment, Object record, int kind) {
        this.fragment = fragment;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
        AccountFragment accountFragment = (AccountFragment) fragment;
        // When f() gives null, run returns before the insert, so the record is not stored.
        Activity activity = accountFragment.f();
        if (activity == null) {
            return;
        }
        // record is cast to BillRecord here, so an object of any other type throws before anything
        // is written.
        AccountsDataBase.getInstance(activity).recordDao().insert((BillRecord) record);
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "记账成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        });
    }
}
