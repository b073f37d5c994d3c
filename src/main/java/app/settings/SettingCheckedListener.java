package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the settings switch. Mode 0 expects a ToolSettingFragment owner, and any other mode
 * expects a PrivacySettingFragment owner.
 */
public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object owner;

    public SettingCheckedListener(BaseSettingFragment baseSettingFragment, int i2) {
        this.mode = i2;
        this.owner = baseSettingFragment;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // mode selects which fragment owns the switch
        switch (this.mode) {
            case 0:
                ToolSettingFragment this$0 = (ToolSettingFragment) this.owner;
                ToolSettingFragment toolSettingFragment = ToolSettingFragment.settingFragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // preferences is only assigned in onViewCreated. While it is null, the change is
                // not stored, yet the toast below still shows.
                SharedPreferences sharedPreferences = this$0.preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    // Both branches write the same "isSetting" key, so the two fragments read and
                    // write one shared flag.
                    SharedPreferences.Editor commit = editorEdit != null ? editorEdit.putBoolean("isSetting", z) : null;
                    if (commit != null) {
                        // commit() writes synchronously on the calling thread, so the value is
                        // stored before the toast appears.
                        commit.commit();
                    }
                }
                Toast.makeText(this$0.f(), "修改成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                PrivacySettingFragment this$0_3 = (PrivacySettingFragment) this.owner;
                int i = PrivacySettingFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$0_3, "this$0");
                SharedPreferences sharedPreferences_3 = this$0_3.preferences;
                if (sharedPreferences_3 != null) {
                    SharedPreferences.Editor editorEdit_3 = sharedPreferences_3.edit();
                    SharedPreferences.Editor commit_3 = editorEdit_3 != null ? editorEdit_3.putBoolean("isSetting", z) : null;
                    if (commit_3 != null) {
                        commit_3.commit();
                    }
                }
                Toast.makeText(this$0_3.f(), "修改成功", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
