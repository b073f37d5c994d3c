// Stand-in for Material TextInputLayout's password-toggle end icon (PasswordToggleEndIconDelegate): the edited
// field and the icon refresh after the transformation changes (nothing in this app shows the toggle).
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    /**
     * Does nothing here; the library updates the toggle icon's state.
     */
    public void refreshIconState() {
    }
}
