/*
 * Closes the held PICColorActivity on any click by calling finish; the clicked view is not looked
 * at.
 */
package app.click;

import android.view.View;

import com.ralrobex.pic_toolslibrary.PICColorActivity;

public class FinishClickListener implements View.OnClickListener {
    public final PICColorActivity activity;

    public FinishClickListener(PICColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
