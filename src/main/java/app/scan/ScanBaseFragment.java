package app.scan;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Common base for scan fragments. A subclass with a search field sets editText and reacts to
 * onTextCleared.
 */
public class ScanBaseFragment extends Fragment {
    public EditText editText;

    public void onTextCleared() {
    }
}
