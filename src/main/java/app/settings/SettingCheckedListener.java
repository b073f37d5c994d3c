/*
 * Persists a switch's checked state as "isSetting" in the owning fragment's preferences and then
 * shows a short success toast. The mode chooses the owner's type. Mode 0 means
 * ToolSettingFragment, and every other value means PrivacySettingFragment. A mismatch between mode
 * and owner fails with ClassCastException on the first toggle, not at construction.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Declared as Object, although the constructor only accepts a BaseSettingFragment, so each
     * branch casts it back.
     */
    public final Object owner;

    public SettingCheckedListener(BaseSettingFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // mode selects which fragment owns the switch
        switch (this.mode) {
            case 0:
                ToolSettingFragment toolFragment = (ToolSettingFragment) this.owner;
                // Null when the fragment's onViewCreated has not run yet; then nothing is stored,
                // but the toast below still shows.
                SharedPreferences sharedPreferences = toolFragment.preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    SharedPreferences.Editor edited = editor != null ? editor.putBoolean("isSetting", isChecked) : null;
                    if (edited != null) {
                        // commit writes synchronously and returns whether it succeeded; the result
                        // is not checked.
                        edited.commit();
                    }
                }
                Toast.makeText(toolFragment.f(), "修改成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                PrivacySettingFragment privacyFragment = (PrivacySettingFragment) this.owner;
                SharedPreferences privacyPreferences = privacyFragment.preferences;
                if (privacyPreferences != null) {
                    SharedPreferences.Editor editor = privacyPreferences.edit();
                    SharedPreferences.Editor edited = editor != null ? editor.putBoolean("isSetting", isChecked) : null;
                    if (edited != null) {
                        edited.commit();
                    }
                }
                Toast.makeText(privacyFragment.f(), "修改成功", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
