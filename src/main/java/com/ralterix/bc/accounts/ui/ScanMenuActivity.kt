/*
 * Hosts a bottom navigation bar that swaps three fragments inside one content area. Each fragment
 * is kept in a static field on its own class, so later selections reuse the same object. onCreate
 * binds the views by hand and throws if one is missing. It then registers this activity as the
 * bar's listener and shows the first tab's fragment. onNavigationItemSelected picks or creates the
 * fragment for the tapped item and passes it to showFragment. showFragment hides every fragment
 * added so far, then shows or adds the chosen one. Scan results that come back through
 * onActivityResult are shown in a copy dialog.
 */
package com.ralterix.bc.accounts.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.account.ActionClickListener
import app.account.MenuFragment
import app.account.OtherSaoMiaoFragment
import app.databinding.ActivitySacnmenuBinding
import app.policy.PolicyConstants
import app.popup.AppBaseActivity
import app.settings.ToolSettingFragment
import app.util.DialogUtils
import com.nicai.caixunhelper.R
import com.google.android.material.navigation.NavigationBarView

class ScanMenuActivity : AppBaseActivity(), NavigationBarView.OnItemSelectedListener {

    var binding: ActivitySacnmenuBinding? = null

    /**
     * Holds every fragment that showFragment has added to the content area. showFragment uses it
     * both to hide them all and to choose between show and add.
     */
    private var fragments: java.util.ArrayList<Fragment>? =
        java.util.ArrayList<Fragment>()

    fun showFragment(fragment: Fragment) {
        if (fragments != null) {
            // Each listed fragment, including the one about to be shown, is hidden in its own
            // committed transaction. The show or add transaction is committed after these, so the
            // chosen fragment ends up visible.
            for (fr in fragments!!) {
                val supportFragmentManager: FragmentManager = this.supportFragmentManager
                val fragmentTransaction: androidx.fragment.app.BackStackRecord =
                    androidx.fragment.app.BackStackRecord(supportFragmentManager)
                fragmentTransaction.hide(fr)
                fragmentTransaction.commit()
            }
        }
        if (fragments == null) {
            fragments = java.util.ArrayList<Fragment>()
        }
        val supportFragmentManager: FragmentManager = this.supportFragmentManager
        //开启事务
        val fragmentTransaction: androidx.fragment.app.BackStackRecord =
            androidx.fragment.app.BackStackRecord(supportFragmentManager)
        //判断是否已被栈管理了
        if (fragments!!.contains(fragment)) {
            //show出来
            fragmentTransaction.show(fragment)
        } else {
            //添加并保存
            fragmentTransaction.add(
                R.id.main_content_layout,
                fragment
            )
            // Recorded so that the next call for this fragment shows it instead of adding it a
            // second time.
            fragments!!.add(fragment)
        }
        fragmentTransaction.commit()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Fragment
        if (item.itemId == R.id.navigation_tab_1) {
            if (MenuFragment.current == null) {
                MenuFragment.current =
                    MenuFragment()
            }
            fragment =
                MenuFragment.current!!
        } else if (item.itemId == R.id.navigation_tab_2) {
            if (OtherSaoMiaoFragment.current == null) {
                OtherSaoMiaoFragment.current =
                    OtherSaoMiaoFragment()
            }
            fragment =
                OtherSaoMiaoFragment.current as OtherSaoMiaoFragment
        } else if (item.itemId == R.id.navigation_tab_3) {

            // Both policy links are rebuilt from PolicyConstants.host each time the third tab is
            // chosen, before the settings fragment is shown.
            PolicyConstants.privacyUrl = PolicyConstants.host + "/agreement/app/privacy"
            PolicyConstants.userUrl = PolicyConstants.host + "/agreement/app/user"

            if (ToolSettingFragment.settingFragment == null) {
                ToolSettingFragment.settingFragment =
                    ToolSettingFragment()
            }
            fragment =
                ToolSettingFragment.settingFragment as ToolSettingFragment
        } else {
            // An unknown item is still reported as handled, so the bar marks it as selected, but
            // the visible fragment does not change.
            return true
        }
        showFragment(fragment)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for a result that is not the scanner's. A scan with
        // empty contents also opens no dialog.
        val scanResult: com.google.zxing.integration.android.IntentResult? = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            if (!TextUtils.isEmpty(scanResult.contents)) {
                val content: String = scanResult.contents
                DialogUtils.showCopyDialog(
                    this,
                    getString(R.string.tips_txt),
                    content
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.gyf.immersionbar.ImmersionBar.with(this).apply {
            mBarParams.d = true
        }.init()
        val view: View =
            layoutInflater.inflate(R.layout.activity_sacnmenu_layout, null, false)
        // Binds the required child views; the id of the first missing one is reported
        var id = R.id.fab_add_scan
        val fabAddScanView = ViewBindings.findChildViewById<ImageView>(view, R.id.fab_add_scan)
        if (fabAddScanView != null) {
            id = R.id.main_content_layout
            val mainContentLayout =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.main_content_layout)
            if (mainContentLayout != null) {
                id = R.id.nav_view
                val navigationView =
                    ViewBindings.findChildViewById<MyBottomNavView>(view, R.id.nav_view)
                if (navigationView != null) {
                    val root = view as CoordinatorLayout
                    binding = ActivitySacnmenuBinding(
                        root,
                        fabAddScanView,
                        mainContentLayout,
                        navigationView,
                        1
                    )
                    setContentView(root)
                    val screenBinding = binding!!

                    val navView =
                        screenBinding.thirdView as MyBottomNavView
                    navView.setOnItemSelectedListener(this)
                    // A null tint list leaves the menu icons in their own colours instead of the
                    // bar's tint.
                    navView.setItemIconTintList(null)

                    val fabAddScan =
                        screenBinding.fabAddScan
                    fabAddScan.setOnClickListener(ActionClickListener(this, 1))
                    // The first tab's fragment is shared with onNavigationItemSelected through
                    // MenuFragment.current. Tapping tab 1 later therefore shows this same object
                    // instead of adding another.
                    if (MenuFragment.current == null) {
                        MenuFragment.current =
                            MenuFragment()
                    }
                    showFragment(MenuFragment.current!!)
                    // Returning here skips the throw. If a view is missing, control falls through
                    // with id naming the first failed lookup. For example, if fab_add_scan and
                    // main_content_layout are found but nav_view is not, the message names
                    // nav_view.
                    return
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }
}
