/*
 * Click handler for the cancel button of a delete-confirmation dialog: it only dismisses the
 * dialog, so the file and the creation list stay as they were.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;

/** Closes the delete dialog and keeps the creation. */
public class DeleteCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DeleteCancelListener(MyCreationViewPageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
