/*
 * Click handler for the confirm button of the delete dialog: it removes the viewed image file,
 * drops its path from the static creation list, then closes the dialog and the viewer.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationListPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;

import java.io.File;

/** Deletes the shown creation from disk and from the list, then closes the viewer. */
public class DeleteSubmitListener implements View.OnClickListener {
    public final MyCreationViewPageActivity activity;
    public final Dialog dialog;

    public DeleteSubmitListener(MyCreationViewPageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new File(activity.imagePath).delete();
        // The path is removed from the list whatever delete returned.
        MyCreationListPageActivity.creationPaths.remove(activity.imagePath);
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
