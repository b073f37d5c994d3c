/*
 * Opens the accounts home screen: a ViewPager2 with swiping turned off, an activity-scoped
 * BillViewModel created up front, and an OverTimeListFragment added to home_layout through a
 * committed fragment transaction.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.accounts.OverTimeListFragment;
import app.popup.AppBaseActivity;
import app.viewmodel.BillViewModel;
import com.nicai.caixunhelper.R;

public class AccountMainActivity extends AppBaseActivity {

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_main_layout);
        ViewPager2 viewPager = findViewById(R.id.view_page);
        viewPager.setUserInputEnabled(false);
        // The result is discarded. The call only makes the activity hold a BillViewModel, which
        // later lookups with this activity as owner get back.
        new ViewModelProvider(this).get(BillViewModel.class);
        FragmentManagerImpl fragmentManager = s();
        BackStackRecord ft = new BackStackRecord(fragmentManager);
        ft.add(R.id.home_layout, new OverTimeListFragment());
        ft.commit();
      }
}
