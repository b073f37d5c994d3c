/*
 * Routes one click to one of three actions chosen by action, and casts target to the type that
 * branch expects, so a mismatched pair throws ClassCastException. Action 0 opens the creation list
 * from a fragment, and 1 shows a fragment instance shared through a class-level field. Any other
 * value dismisses the target's popup and opens the bill screen.
 */
package app.account

import android.content.Intent
import android.view.View
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity
import com.ralterix.bc.accounts.ui.BillActivity
import com.ralterix.bc.accounts.ui.ScanMenuActivity
import app.accounts.OverTimeListFragment

/** Handles clicks for several screens; [action] selects the screen, [target] is the screen itself. */
class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                val fragment = target as OtherSaoMiaoFragment
                fragment.startActivity(
                    Intent(fragment.requireActivity(), MyCreationListPageActivity::class.java)
                )
            }

            1 -> {
                // Shows the shared scan fragment, creating it on first use
                val activity = target as ScanMenuActivity
                // Later clicks reuse the instance already held in current instead of building
                // another one.
                if (OtherSaoMiaoFragment.current == null) {
                    OtherSaoMiaoFragment.current = OtherSaoMiaoFragment()
                }
                activity.showFragment(
                    OtherSaoMiaoFragment.current as OtherSaoMiaoFragment
                )
            }

            else -> {
                val fragment = target as OverTimeListFragment
                fragment.popupWindow?.dismiss()
                fragment.startActivity(
                    Intent(fragment.requireActivity(), BillActivity::class.java)
                )
            }
        }
    }
}
