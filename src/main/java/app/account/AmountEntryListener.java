/*
 * Turns an amount entered on NumberKeyboard into a BillRecord stamped with the current time, the
 * tab's bill type and the selected category, then hands it to a ReportTask run on a new thread.
 */
package app.account;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.bill.BillRecord;
import app.viewmodel.BillViewModel;
import app.bill.CategoryItem;
import app.keyboard.NumberKeyboard;
import app.camera.ReportTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AmountEntryListener implements NumberKeyboard.AmountListener {
    public final AccountFragment owner;

    public AmountEntryListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override public void onAmountEntered(float amount) {
        BillRecord billRecord = new BillRecord();
        billRecord.timestamp = System.currentTimeMillis();
        // The pattern always yields eight digits, so the substrings at 0 to 4, 4 to 6 and 6 to 8
        // split out year, month and day.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(billRecord.timestamp));
        if (!TextUtils.isEmpty(date)) {
            billRecord.dateYYYY = date.substring(0, 4);
            billRecord.dateMM = date.substring(4, 6);
            billRecord.dateDD = date.substring(6, 8);
        }
        billRecord.amount = amount;
        // TabSelectedListener only ever sets 1 or 2 here, so the record's type follows the tab
        // shown.
        billRecord.type = owner.viewModel.tabLiveData().d();
        BillViewModel billViewModel = owner.viewModel;
        if (billViewModel.selectedCategory == null) billViewModel.selectedCategory = new MutableLiveData<>();
        // Name and index of the category currently held by selectedCategory are copied into the
        // record.
        CategoryItem categoryItem = billViewModel.selectedCategory.d();
        billRecord.categoryName = categoryItem.name;
        billRecord.categoryId = categoryItem.index;
        // The record is passed on off the UI thread, together with the fragment and the value 6.
        new Thread(new ReportTask(owner, billRecord, 6)).start();
    }
}
