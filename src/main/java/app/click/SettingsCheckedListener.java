/*
 * Saves a switch change and confirms it with a short toast, with kind choosing the owner type.
 * kind 0 casts owner to PicToolsSettingActivity and stores the value through pushSwitch under
 * properties[0]. Any other kind casts owner to SettingsFragment and writes the boolean "isSetting"
 * to its preferences.
 */
package app.click;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity;

import app.settings.SettingsFragment;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public SettingsCheckedListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                PicToolsSettingActivity activity =
                        (PicToolsSettingActivity) owner;
                activity.pushSwitch.setValue(PicToolsSettingActivity.properties[0], checked);
                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) owner;
                SharedPreferences prefs = fragment.preferences;
                // A null preferences object, editor or putBoolean result skips the write, but the
                // toast below still reports success.
                if (prefs != null) {
                    SharedPreferences.Editor edit = prefs.edit();
                    if (edit != null) {
                        SharedPreferences.Editor editor = edit.putBoolean("isSetting", checked);
                        if (editor != null) {
                            // commit writes synchronously on the calling thread, so the value is
                            // stored before the toast shows.
                            editor.commit();
                        }
                    }
                }
                Toast.makeText(fragment.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
