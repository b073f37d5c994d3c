package app.settings;

import androidx.fragment.app.Fragment;

/**
 * Common base type for the settings screens. It adds nothing to Fragment.
 */
public abstract class BaseSettingFragment extends Fragment {
}
