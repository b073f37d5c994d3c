/*
 * Shows a ToolSettingFragment in setting_layout, added in onCreate through a committed fragment
 * transaction.
 */
package com.ralterix.bc.accounts.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import app.popup.AppBaseActivity;
import app.settings.ToolSettingFragment;
import com.nicai.caixunhelper.R;

public class SettingActivity extends AppBaseActivity {
    /**
     * Silences lint's MissingInflatedId check, which flags view ids that are not found in the
     * inflated layout.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_setting);

      ToolSettingFragment fragment = new ToolSettingFragment();
      FragmentManagerImpl fragmentManager = s();
      FragmentTransaction ft = new BackStackRecord(fragmentManager);
      ft.add(R.id.setting_layout, fragment);
      ft.commit();
    }
}
