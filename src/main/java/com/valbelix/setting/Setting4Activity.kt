package com.valbelix.setting

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.databinding.ActivitySettingBinding
import app.popup.AppBaseActivity
import app.settings.ToolSettingFragment4 as Setting4ToolFragment
import com.nicai.caixunhelper.R

/*
        * 应用设置页
        * */
    class Setting4Activity : AppBaseActivity() {

    lateinit var binding: ActivitySettingBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = ActivitySettingBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val fragmentManager: FragmentManager = supportFragmentManager
            val ft: androidx.fragment.app.BackStackRecord = androidx.fragment.app.BackStackRecord(fragmentManager)
            // Setting4ToolFragment.instance is reused only while it sits on no other open page;
            // otherwise this page gets a fresh fragment object.
            if (Setting4ToolFragment.instance == null || Setting4ToolFragment.instance.isAdded) {
                Setting4ToolFragment.instance = Setting4ToolFragment()
            }
            ft.add(
                R.id.container,
                Setting4ToolFragment.instance as Setting4ToolFragment
            )
            ft.commitNow()
        }
    }
