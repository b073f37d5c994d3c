/*
 * Handles clicks for several unrelated owners, and the mode picks both the owner's expected type
 * and the action. Modes 0 and 1 open PolicyToolsSetActivity with the privacy policy URL under the
 * "TITLE" and "CONTENT" extras, and mode 2 does the same with the user agreement URL. Mode 3
 * launches NewCameraMagnifygActivity from an NMMenuActivity. Any other mode treats the owner as an
 * OverTimeListFragment, closes its popup and opens AddAccountActivity. The owner is cast only on
 * click, so a mismatched mode and owner fails with ClassCastException then rather than at
 * construction.
 */
package app.settings;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import app.accounts.OverTimeListFragment;
import app.policy.PolicyConstants;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.valbelix.setting.PolicyToolsSetActivity;
import com.ralterix.bc.accounts.ui.AddAccountActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;

public final class ToolsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ToolsClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // mode selects both the owner's type and the action taken
        switch (this.mode) {
            case 0:
                ToolSettingFragment toolFragment = (ToolSettingFragment) this.owner;
                // The intent is built from f0() on the owner and started through the same call, so
                // both use one object.
                Intent intent = new Intent(toolFragment.f0(), PolicyToolsSetActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", PolicyConstants.privacyUrl);
                Log.d("aaaaaaaaa", "policyUrl>>" + PolicyConstants.privacyUrl);
                toolFragment.f0().startActivity(intent);
                return;
            case 1:
                PrivacySettingFragment privacyFragment = (PrivacySettingFragment) this.owner;
                Intent intent2 = new Intent(privacyFragment.f0(), PolicyToolsSetActivity.class);
                intent2.putExtra("TITLE", "隐私政策");
                intent2.putExtra("CONTENT", PolicyConstants.privacyUrl);
                // Same extras as mode 0 but without the log line; only the owner type differs.
                privacyFragment.f0().startActivity(intent2);
                return;
            case 2:
                ToolSettingFragment4 toolFragment4 = (ToolSettingFragment4) this.owner;
                Intent intent3 = new Intent(toolFragment4.f0(), PolicyToolsSetActivity.class);
                intent3.putExtra("TITLE", "用户协议");
                intent3.putExtra("CONTENT", PolicyConstants.userUrl);
                Log.d("aaaaaaaaa", "userUrl>>" + PolicyConstants.userUrl);
                toolFragment4.f0().startActivity(intent3);
                return;
            case 3:
                NMMenuActivity menuActivity = (NMMenuActivity) this.owner;
                // Passes 1 and true to the launcher as given; the owner itself is passed as the
                // starting point.
                NewCameraMagnifygActivity.Companion.launch(menuActivity, 1, true);
                return;
            default:
                OverTimeListFragment listFragment = (OverTimeListFragment) this.owner;
                // Null when no popup has been created, so the dismiss is guarded; a popup that is
                // already dismissed is dismissed again harmlessly.
                PopupWindow popupWindow = listFragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent4 = new Intent(listFragment.f0(), AddAccountActivity.class);
                // Sends viewType as the int 1 to AddAccountActivity.
                intent4.putExtra("viewType", 1);
                // Unlike the other branches, this starts the activity through the fragment itself
                // rather than through f0().
                listFragment.startActivity(intent4);
                return;
        }
    }
}
