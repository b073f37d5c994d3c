/*
 * Shows a BillFragment as the content of bill_layout, added in onCreate through a BackStackRecord.
 * It is committed without addToBackStack, so Back leaves the activity instead of removing the
 * fragment.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.account.BillFragment;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

public final class BillActivity extends AppBaseActivity {

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_layout);
        FragmentManagerImpl fragmentManager = s();
        FragmentTransaction ft = new BackStackRecord(fragmentManager);
        ft.add(R.id.bill_layout, new BillFragment());
        ft.commit();
    }
}
