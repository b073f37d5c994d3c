// Stand-in for Material TextInputLayout's password-toggle end icon (renamed): the edited field and the icon
// refresh after the transformation changes (nothing in this app shows the toggle).
package textinput;

import android.widget.EditText;

public class switch_input {
    public EditText editText;

    public void refreshIconState() {
    }
}
