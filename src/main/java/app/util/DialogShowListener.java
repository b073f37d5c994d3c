package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.smalltoolslibrary.HistoryActivity;

/**
 * Installs the button handlers from onShow, because the dialog's buttons exist only once it has
 * been created. Type 0 selects the copy path with resource strings; any other value selects the
 * one with fixed text.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public DialogShowListener(AlertDialog alertDialog, Context context, String str, int type) {
        this.type = type;
        this.dialog = alertDialog;
        this.context = context;
        this.text = str;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (type) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                Context context = this.context;
                String str = this.text;
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                Button positiveButton = alertDialog.getButton(-1);
                Button negativeButton = alertDialog.getButton(-2);
                // A listener set straight on the button replaces the dialog's own handler, so the
                // dialog no longer closes by itself. Both listeners call dismiss.
                positiveButton.setOnClickListener(new ClickActionListener(alertDialog, context, str, 0));
                negativeButton.setOnClickListener(new DialogButtonListener(alertDialog, 0));
                return;
            }
            default: {
                AlertDialog alertDialog2 = this.dialog;
                Context context2 = this.context;
                String str2 = this.text;
                // reading the field makes sure HistoryActivity is initialised
                int initMarker = HistoryActivity.INIT_MARKER;
                Button positiveButton2 = alertDialog2.getButton(-1);
                Button negativeButton2 = alertDialog2.getButton(-2);
                positiveButton2.setOnClickListener(new ClickActionListener(alertDialog2, context2, str2, 1));
                negativeButton2.setOnClickListener(new DialogButtonListener(alertDialog2, 1));
                return;
            }
        }
    }
}
