package app.scan;

import android.widget.EditText;

import androidx.fragment.app.m_2;

/**
 * Common base for scan fragments. A subclass with a search field sets editText and reacts to
 * onTextCleared.
 */
public class ScanBaseFragment extends m_2 {
    public EditText editText;

    public void onTextCleared() {
    }
}
