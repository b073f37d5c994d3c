/*
 * Builds and shows a color-picker dialog for the add-text screen. The dialog box, buttons and
 * picker are sized in proportion to the activity's screen width. The picker is linked both ways to
 * its saturation/value and opacity bars, and all three start at the activity's current text color.
 * The cancel and OK buttons go to separate listeners that share this dialog instance.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.nicai.caixunhelper.R;

public class AddTextColorDialogListener implements View.OnClickListener {

    public final AddTextPageActivity activity;

    public AddTextColorDialogListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog colorDialog = new Dialog(activity);
        colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before setContentView, as Android requires.
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorDialog.setContentView(R.layout.nagyrhaga_pop_color);

        android.widget.LinearLayout mainLay = colorDialog.findViewById(R.id.mainLay);
        // Sizes scale from a 1080-pixel-wide reference. On a 720 px screen the box is 720*850/1080
        // = 566 by 720*1090/1080 = 726 pixels, because integer division truncates.
        android.widget.RelativeLayout.LayoutParams boxParams = new android.widget.RelativeLayout.LayoutParams(activity.screenWidth * 850 / 1080, activity.screenWidth * 1090 / 1080);
        mainLay.setLayoutParams(boxParams);

        // If the title view is missing or is not a TextView, the exception is swallowed so the
        // dialog still opens with the layout's default typeface.
        try {
            TextView title = colorDialog.findViewById(R.id.title);
            title.setTypeface(activity.typeface);
        } catch (Exception e) {
            e.toString();
        }

        ImageView cancel = colorDialog.findViewById(R.id.cancel);
        ImageView ok = colorDialog.findViewById(R.id.ok);
        // Both buttons share this params object, so each gets the same 280x120 reference size,
        // centered horizontally.
        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(activity.screenWidth * 280 / 1080, activity.screenWidth * 120 / 1080);
        lp.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
        cancel.setLayoutParams(lp);
        ok.setLayoutParams(lp);

        com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.ColorPicker picker = colorDialog.findViewById(R.id.picker);
        com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.SVBar svBar = colorDialog.findViewById(R.id.svbar);
        com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.OpacityBar opacityBar = colorDialog.findViewById(R.id.opacitybar);
        android.widget.LinearLayout.LayoutParams pickerParams = new android.widget.LinearLayout.LayoutParams(activity.screenWidth * 500 / 1080, activity.screenWidth * 500 / 1080);
        pickerParams.gravity = Gravity.CENTER;
        picker.setLayoutParams(pickerParams);
        // The picker keeps references to both bars and each bar keeps the picker. This two-way
        // wiring is done before the text color is applied below.
        picker.svBar = svBar;
        svBar.setColorPicker(picker);
        svBar.setColor(picker.color);
        picker.opacityBar = opacityBar;
        opacityBar.setColorPicker(picker);
        opacityBar.setColor(picker.color);
        // The old center color, the current color and both bars are all set to the activity's text
        // color, so the dialog opens showing the color in use.
        picker.setOldCenterColor(activity.textColor);
        picker.setColor(activity.textColor);
        svBar.setColor(activity.textColor);
        opacityBar.setColor(activity.textColor);

        // Cancel only dismisses the dialog. OK copies the picker's color back into the activity.
        cancel.setOnClickListener(new ColorDialogCancelListener(activity, colorDialog));
        ok.setOnClickListener(new ColorDialogOkListener(activity, picker, colorDialog));

        colorDialog.show();
    }
}
