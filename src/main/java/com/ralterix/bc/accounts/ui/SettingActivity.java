package com.ralterix.bc.accounts.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.k0_2;

import app.popup.AppBaseActivity;
import app.settings.ToolSettingFragment;
import com.nicai.caixunhelper.R;

public class SettingActivity extends AppBaseActivity {
    /**
     * Silences the lint check for view ids not found in the inflated layout.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_setting);

      // The fragment goes into setting_layout, which must exist in activity_setting.
      ToolSettingFragment fragment = new ToolSettingFragment();
      FragmentManagerImpl fragmentManager = s();
      k0_2 ft = new a_2(fragmentManager);
      ft.b(R.id.setting_layout, fragment);
      ft.d();
    }
}
