package app.settings;

import androidx.fragment.app.Fragment;

/**
 * Common base type for the settings screens.
 */
public abstract class BaseSettingFragment extends Fragment {
    /** Click of a settings row without its own action: nothing happens. */
    public void handleClick() {
    }
}
