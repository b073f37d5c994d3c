/*
 * One listener class serves many screens: the clickId given at construction picks a switch case,
 * and that case casts target to the type it expects. An id paired with a target of another type
 * throws ClassCastException on click. Cases open policy, about or feedback screens, finish a
 * policy screen, toggle password masking, launch a PDF picker or the camera screen, and any id not
 * handled above falls to the default, which dismisses a popup and opens AddAccountActivity.
 */
package app.settings;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.accounts.OverTimeListFragment;
import app.policy.PolicyConstants;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.valbelix.setting.AboutToolSetActivity;
import com.valbelix.setting.FeedBackSettingActivity;
import com.valbelix.setting.PolicyToolsSetActivity;
import com.ralterix.bc.accounts.pdf.AddPasswordToPdfActivity;
import com.ralterix.bc.accounts.ui.AddAccountActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;

import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

/**
 * 按 clickId 分发的点击事件处理
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 6, negative values and values above 9 all reach the default case.
     */
    public final int clickId;
    /**
     * Kept as Object because each case needs a different type.
     */
    public final Object target;

    public SettingsClickListener(Object target, int clickId) {
        this.clickId = clickId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                // AboutFragment's user agreement row uses this case.
                AboutFragment aboutFragment = (AboutFragment) target;
                Intent intent = new Intent(aboutFragment.f0(), PolicyToolsSetActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", PolicyConstants.userUrl);
                aboutFragment.startActivity(intent);
                return;
            case 1:
                PolicyToolsSetActivity policyActivity = (PolicyToolsSetActivity) target;
                policyActivity.finish();
                return;
            case 2:
                // SettingsFragment's feedback row uses this case.
                SettingsFragment settings = (SettingsFragment) target;
                settings.startActivity(new Intent(settings.f(), FeedBackSettingActivity.class));
                return;
            case 3:
                ToolSettingFragment toolSetting = (ToolSettingFragment) target;
                Intent intent2 = new Intent(toolSetting.f0(), AboutToolSetActivity.class);
                toolSetting.f0().startActivity(intent2);
                return;
            case 4:
                PrivacySettingFragment privacySetting = (PrivacySettingFragment) target;
                Intent intent3 = new Intent(privacySetting.f0(), AboutToolSetActivity.class);
                privacySetting.f0().startActivity(intent3);
                return;
            case 5:
                ToolSettingFragment4 toolSetting4 = (ToolSettingFragment4) target;
                Intent intent4 = new Intent(toolSetting4.f0(), PolicyToolsSetActivity.class);
                intent4.putExtra("TITLE", "隐私政策");
                intent4.putExtra("CONTENT", PolicyConstants.privacyUrl);
                Log.d("aaaaaaaaa", "policyUrl>>" + PolicyConstants.privacyUrl);
                toolSetting4.f0().startActivity(intent4);
                return;
            case 7:
                // Toggles between masked and plain text. The cursor end is read before the swap
                // and restored after it only when it is 0 or more, since getSelectionEnd gives -1
                // with no selection; with a null editText nothing happens.
                PasswordToggleEndIconDelegate passwordToggle = (PasswordToggleEndIconDelegate) target;
                EditText editText = passwordToggle.editText;
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    if (passwordToggle.editText != null && passwordToggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshIconState();
                    return;
                }
                return;
            case 8:
                AddPasswordToPdfActivity addPasswordActivity = (AddPasswordToPdfActivity) target;
                // Opens the system document picker for openable PDF files; the result is delivered
                // to the activity's pickPdfLauncher.
                Intent intent5 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent5.addCategory("android.intent.category.OPENABLE");
                intent5.setType("application/pdf");
                addPasswordActivity.pickPdfLauncher.launch(intent5, null);
                return;
            case 9:
                NMMenuActivity menuActivity = (NMMenuActivity) target;
                NewCameraMagnifygActivity.Companion.launch(menuActivity, 3, true);
                return;
            default:
                // The popup is dismissed first only if one exists, then AddAccountActivity opens
                // with viewType 0.
                OverTimeListFragment overTimeList = (OverTimeListFragment) target;
                PopupWindow popupWindow = overTimeList.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent6 = new Intent(overTimeList.f0(), AddAccountActivity.class);
                intent6.putExtra("viewType", 0);
                overTimeList.startActivity(intent6);
                return;
        }
    }
}
