/*
 * Turns the colour picked in a colour dialog into a hex string, stores it on the QRCodeActivity as
 * background or foreground according to kind, then calls showColors.
 */
package qrcolor;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.ralrobex.smalltoolslibrary.QRCodeActivity;

/** OK of the QR code colour dialogs: kind 1 sets the background colour, 0 the foreground. */
public final class QRColorConfirmListener implements ColorPickerClickListener {
    public final QRCodeActivity activity;
    public final int kind;

    public QRColorConfirmListener(QRCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // "#RRGGBB": the QR code is drawn opaque.
        String hex = String.format("#%06X", selectedColor & 0xFFFFFF);
        // Any kind other than 1 sets the foreground.
        if (kind == 1) {
            activity.backgroundColor = hex;
        } else {
            activity.foregroundColor = hex;
        }
        activity.showColors();
    }
}
