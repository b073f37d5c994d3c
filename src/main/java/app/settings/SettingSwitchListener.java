package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switch listener for ToolSettingFragment4. It stores "isSetting" in the same shared preferences
 * used by the other settings screens. While preferences is null it skips storing, but the toast
 * still shows.
 */
public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolSettingFragment4 owner;

    public SettingSwitchListener(ToolSettingFragment4 toolSettingFragment4) {
        this.owner = toolSettingFragment4;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ToolSettingFragment4 this$0 = this.owner;
        ToolSettingFragment toolSettingFragment = ToolSettingFragment4.settingFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedPreferences sharedPreferences = this$0.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            SharedPreferences.Editor commit = editorEdit != null ? editorEdit.putBoolean("isSetting", z) : null;
            if (commit != null) {
                // commit() writes synchronously, so the flag is saved before the toast appears.
                commit.commit();
            }
        }
        Toast.makeText(this$0.f(), "修改成功", Toast.LENGTH_SHORT).show();
    }
}
