package app.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.smalltoolslibrary.HistoryActivity;

/**
 * Closes the given dialog when a button is clicked, and both paths dismiss it. The type only
 * decides whether the HistoryActivity field is read first. DialogShowListener attaches type 0 or 1
 * to a copy dialog's negative button.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                // reading the field makes sure HistoryActivity is initialised
                int initMarker = HistoryActivity.INIT_MARKER;
                this.dialog.dismiss();
                return;
        }
    }
}
