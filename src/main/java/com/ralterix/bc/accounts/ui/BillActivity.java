package com.ralterix.bc.accounts.ui;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.k0_2;

import app.account.BillFragment;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * This activity only attaches BillFragment to bill_layout; its screen content comes from that
 * fragment.
 */
public final class BillActivity extends AppBaseActivity {

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_layout);
        FragmentManagerImpl fragmentManager = s();
        k0_2 ft = new a_2(fragmentManager);
        ft.b(R.id.bill_layout, new BillFragment());
        ft.d();
    }
}
