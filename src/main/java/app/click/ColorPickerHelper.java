package app.click;

import app.util.ColorCallback;
import com.ralrobex.pic_toolslibrary.PICColorActivity;

/**
 * Adds only a reference to the activity on top of ColorCallback.
 */
public class ColorPickerHelper extends ColorCallback {
    public final PICColorActivity activity;

    public ColorPickerHelper(PICColorActivity activity) {
        this.activity = activity;
    }
}
