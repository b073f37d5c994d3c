/*
 * Once a copy dialog is shown, replaces its button handlers. The positive button copies the text
 * to the clipboard through ClickActionListener, and the negative button just dismisses through
 * DialogButtonListener. Type 0 wires both with type 0, and any other type wires both with type 1.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.smalltoolslibrary.HistoryActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public DialogShowListener(AlertDialog alertDialog, Context context, String text, int type) {
        this.type = type;
        this.dialog = alertDialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (type) {
            case 0: {
                // The buttons are looked up here because AlertDialog creates them only when it is
                // shown; before that, getButton returns null. Setting a listener on the Button
                // itself bypasses the dialog's automatic dismissal, which is why
                // ClickActionListener dismisses the dialog on its own.
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new ClickActionListener(dialog, context, text, 0));
                negativeButton.setOnClickListener(new DialogButtonListener(dialog, 0));
                return;
            }
            default: {
                // reading the field makes sure HistoryActivity is initialised
                int initMarker = HistoryActivity.INIT_MARKER;
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new ClickActionListener(dialog, context, text, 1));
                negativeButton.setOnClickListener(new DialogButtonListener(dialog, 1));
                return;
            }
        }
    }
}
