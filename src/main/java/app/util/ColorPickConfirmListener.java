package app.util;

import android.content.DialogInterface;

import java.util.Objects;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * Relays a dialog button click to a color picker listener, passing the selected color and the full
 * color array read from the builder's picker view at the moment of the click. A null builder fails
 * at once through requireNonNull.
 */
public class ColorPickConfirmListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder picker;
    public final ColorPickerClickListener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(picker);
        listener.onClick(dialog, picker.colorPickerView.getSelectedColor(), picker.colorPickerView.getAllColors());
    }

    public ColorPickConfirmListener(ColorPickerDialogBuilder picker, ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }
}
