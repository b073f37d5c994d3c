/*
 * Saves a switch's checked state as "isSetting" in ToolSettingFragment4's preferences and shows a
 * success toast. It does the same work as SettingCheckedListener's branches, but it is typed to a
 * single owner, so it needs no mode or cast.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolSettingFragment4 owner;

    public SettingSwitchListener(ToolSettingFragment4 owner) {
        this.owner = owner;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences = owner.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            SharedPreferences.Editor edited = editor != null ? editor.putBoolean("isSetting", isChecked) : null;
            if (edited != null) {
                edited.commit();
            }
        }
        // Shown even when the preferences are null and nothing was saved.
        Toast.makeText(owner.f(), "修改成功", Toast.LENGTH_SHORT).show();
    }
}
