package app.util;

import android.content.DialogInterface;

import java.util.Objects;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * Confirm handler for the colour picker dialog. It passes the selected colour and all colours to
 * the listener.
 */
public class ColorPickConfirmListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder picker;
    public final ColorPickerClickListener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // sorts a local array; the result is not used
        int[] values = {12, 34, 3};
        for (int i = 0; i < 2; i++) {
            for (int j = 2; j > i; j--) {
                if (values[j] < values[j - 1]) {
                    int tmp = values[j];
                    values[j] = values[j - 1];
                    values[j - 1] = tmp;
                }
            }
        }
        ColorPickerDialogBuilder picker = this.picker;
        ColorPickerClickListener listener = this.listener;
        // A null picker throws here, before the listener is reached.
        Objects.requireNonNull(picker);
        // sorts a local array; the result is not used
        int[] values2 = {1, 2, 3};
        for (int i = 1; i < 3; i++) {
            int key = values2[i];
            int j;
            for (j = i - 1; j >= 0 && key < values2[j]; j--) {
                values2[j + 1] = values2[j];
            }
            values2[j + 1] = key;
        }
        // Colours are read at click time, so they reflect the selection when the user confirms.
        listener.onClick(dialog, picker.colorPickerView.getSelectedColor(), picker.colorPickerView.getAllColors());
    }

    public ColorPickConfirmListener(ColorPickerDialogBuilder picker, ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }
}
