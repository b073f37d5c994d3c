/*
 * Cancel button handler for the text color dialog. It dismisses the dialog without applying the
 * picked color, so the text keeps its previous color.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

public class ColorDialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public ColorDialogCancelListener(AddTextPageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
