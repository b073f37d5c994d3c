/*
 * OK button handler for the text color dialog. It copies the picker's current color into the
 * activity and applies it to the text input, then closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

public class ColorDialogOkListener implements View.OnClickListener {

    public final AddTextPageActivity activity;
    public final com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.ColorPicker picker;
    public final Dialog dialog;

    public ColorDialogOkListener(
            AddTextPageActivity activity,
            com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.ColorPicker picker,
            Dialog dialog
    ) {
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.textColor = picker.getColor();
        // The hint gets the same color as the text, so the placeholder previews the choice while
        // the field is empty.
        activity.textInput.setTextColor(activity.textColor);
        activity.textInput.setHintTextColor(activity.textColor);
        dialog.dismiss();
    }
}
