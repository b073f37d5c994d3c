/*
 * Builds a settings page by placing a ToolSettingFragment4 into the layout's container. The
 * fragment is taken from the static instance field, or a new one is created. commitNow runs the
 * add synchronously, so the fragment is attached before onCreate returns.
 */
package com.valbelix.setting

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.databinding.ActivitySettingBinding
import app.popup.AppBaseActivity
import app.settings.ToolSettingFragment4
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
        // ToolSettingFragment4.instance is reused only while it sits on no other open page;
        // otherwise this page gets a fresh fragment object.
        if (ToolSettingFragment4.instance == null || ToolSettingFragment4.instance.isAdded) {
            // The new object is stored back in the field. A later page then finds it already added
            // and creates its own.
            ToolSettingFragment4.instance = ToolSettingFragment4()
        }
        ft.add(
            R.id.container,
            ToolSettingFragment4.instance as ToolSettingFragment4
        )
        ft.commitNow()
    }
}
