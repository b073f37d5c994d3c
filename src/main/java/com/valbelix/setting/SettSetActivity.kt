package com.valbelix.setting

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.databinding.ActivitySettingBinding
import app.popup.AppBaseActivity
import app.settings.ToolSettingFragment
import app.settings.ToolSettingFragment4
import com.nicai.caixunhelper.R

/*
* 应用设置页
* */
class SettSetActivity : AppBaseActivity() {

    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragmentManager: FragmentManager = supportFragmentManager
        val ft: androidx.fragment.app.BackStackRecord = androidx.fragment.app.BackStackRecord(fragmentManager)
        // The fragment sits in a static field on ToolSettingFragment4 and is reused only while it
        // sits on no other open page; otherwise this page gets a fresh instance.
        if (ToolSettingFragment4.settingFragment == null || ToolSettingFragment4.settingFragment.isAdded) {
            ToolSettingFragment4.settingFragment = ToolSettingFragment()
        }
        ft.add(
            R.id.container,
            ToolSettingFragment4.settingFragment as ToolSettingFragment
        )
        ft.commitNow()
    }
}
