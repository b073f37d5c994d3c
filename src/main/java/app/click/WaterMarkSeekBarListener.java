/*
 * Redraws the watermark preview each time a seek bar moves, reading the current text, spacing
 * choice, colour and all three seek bars from the activity instead of the value passed in. Empty
 * text sets an error on the input and puts the unmarked source image back in the preview.
 * Otherwise the text gets zero, one or two trailing newlines from the checked spacing button, a
 * new parameter object is stored on the activity, and a new renderer draws the preview.
 * WaterMarkTextWatcher runs the same steps on each text edit, and both write
 * activity.waterMarkText and activity.waterMarkParams.
 */
package app.click;

import android.text.TextUtils;

import app.render.ImageRenderer;
import app.watermark.WaterMarkItem;
import app.watermark.WaterMarkParams;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class WaterMarkSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final ToolsWaterMarkActivity activity;

    public WaterMarkSeekBarListener(ToolsWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void c(DiscreteSeekBar discreteSeekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
        // value and fromUser are ignored, so any bar, moved by the user or by code, causes a full
        // redraw with the current positions of all three bars.
        if (TextUtils.isEmpty(String.valueOf(activity.binding.textInput.getText()))) {
            activity.binding.textInputLayout.setError(activity.getString(R.string.please_input_shuiying));
            activity.binding.textInputLayout.setErrorEnabled(true);
            activity.binding.previewImage.setImageBitmap(activity.sourceBitmap);
        } else {
            // 按选中的行距按钮在水印文字后追加换行
            if (activity.binding.spacingGroup.getCheckedButtonId() == R.id.b1) {

                activity.waterMarkText = String.valueOf(activity.binding.textInput.getText());

            } else {
                if (activity.binding.spacingGroup.getCheckedButtonId() == R.id.b2) {
                    StringBuilder textBuilder = new StringBuilder();
                    // For example, with b2 checked the input Hi becomes Hi plus one newline, and
                    // with b3 it becomes Hi plus two.
                    textBuilder.append(activity.binding.textInput.getText());
                    textBuilder.append('\n');
                    activity.waterMarkText = textBuilder.toString();
                } else {
                    // If none of b1, b2 or b3 is checked, no branch assigns, so waterMarkText
                    // keeps the text from the previous redraw and not the current input.
                    if (activity.binding.spacingGroup.getCheckedButtonId() == R.id.b3) {
                        StringBuilder textBuilder = new StringBuilder();
                        textBuilder.append(activity.binding.textInput.getText());
                        textBuilder.append("\n\n");
                        activity.waterMarkText = textBuilder.toString();
                    }
                }
            }

            // Size, rotation and alpha are the raw progress values of their bars, and rotation is
            // cast to double for the position field.
            WaterMarkParams waterMarkParams = new WaterMarkParams(activity.waterMarkText);
            waterMarkParams.textColor = activity.textColor;
            waterMarkParams.textSize = activity.binding.sizeSeekBar.getProgress();
            waterMarkParams.position.rotation = (double) activity.binding.rotationSeekBar.getProgress();
            waterMarkParams.textAlpha = activity.binding.alphaSeekBar.getProgress();
            activity.waterMarkParams = waterMarkParams;

            // A new renderer is built on every change from the source bitmap, the new parameters
            // and two empty lists, and its outputBitmap goes straight into the preview.
            ImageRenderer imageRenderer = new ImageRenderer(activity, activity.sourceBitmap, null,
                    new ArrayList<WaterMarkItem>(), activity.waterMarkParams,
                    new ArrayList<WaterMarkParams>(), true);

            activity.binding.previewImage.setImageBitmap(imageRenderer.outputBitmap);

        }

    }


}
