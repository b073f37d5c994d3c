/*
 * Opens the add-account screen with an AccountFragment in add_account_layout. Before that, it
 * picks a tab value from the "viewType" intent extra and stores it through the activity-scoped
 * BillViewModel.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountFragment;
import app.popup.AppBaseActivity;
import app.viewmodel.BillViewModel;
import com.nicai.caixunhelper.R;

public final class AddAccountActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        int viewType = getIntent().getIntExtra("viewType", 0);
        BillViewModel billViewModel = new ViewModelProvider(this).get(BillViewModel.class);
        // A missing extra reads as 0 and gives 1; any other value, such as 5, gives 2. This is set
        // before the fragment is committed.
        if (viewType == 0) {
            billViewModel.tabLiveData().j(1);
        } else {
            billViewModel.tabLiveData().j(2);
        }
        FragmentManagerImpl fragmentManager = s();
        BackStackRecord ft = new BackStackRecord(fragmentManager);
        ft.add(R.id.add_account_layout, new AccountFragment());
        ft.commit();
    }

}
