package app.click;

import app.util.ColorTapDetector;
import com.ralrobex.pic_toolslibrary.PICColorActivity;

/**
 * Adds only a reference to the activity on top of ColorTapDetector.
 */
public class ColorPickerHelper extends ColorTapDetector {
    public final PICColorActivity activity;

    public ColorPickerHelper(PICColorActivity activity) {
        this.activity = activity;
    }
}
