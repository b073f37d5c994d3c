/*
 * Redraws the watermark preview on every edit of the text field, with the same steps as
 * WaterMarkSeekBarListener: the error is cleared before the change, and then either empty input is
 * flagged and the unmarked source shown, or the spacing newlines are added, new parameters stored
 * on the activity and the preview drawn. The text is read again from the field and not from the
 * CharSequence handed in, and afterTextChanged does nothing.
 */
package app.click;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.render.ImageRenderer;
import app.watermark.WaterMarkItem;
import app.watermark.WaterMarkParams;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;

public final class WaterMarkTextWatcher implements TextWatcher {

    public final ToolsWaterMarkActivity activity;

    public WaterMarkTextWatcher(ToolsWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Clearing the error before each change makes an error for empty text go away as soon as
        // the user types, and onTextChanged sets it again only if the field is still empty.
        activity.binding.textInputLayout.setErrorEnabled(false);
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, deleting the last character leaves the field empty, so the error comes back
        // and the preview shows sourceBitmap again.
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
                    textBuilder.append(activity.binding.textInput.getText());
                    textBuilder.append('\n');
                    activity.waterMarkText = textBuilder.toString();
                } else {
                    // If none of b1, b2 or b3 is checked, waterMarkText is left unchanged, so the
                    // preview keeps the text from the previous redraw.
                    if (activity.binding.spacingGroup.getCheckedButtonId() == R.id.b3) {
                        StringBuilder textBuilder = new StringBuilder();
                        textBuilder.append(activity.binding.textInput.getText());
                        textBuilder.append("\n\n");
                        activity.waterMarkText = textBuilder.toString();
                    }
                }
            }

            // Colour comes from the activity and size, rotation and alpha from the current seek
            // bar positions, so a text edit keeps the slider settings.
            WaterMarkParams waterMarkParams = new WaterMarkParams(activity.waterMarkText);
            waterMarkParams.textColor = activity.textColor;
            waterMarkParams.textSize = activity.binding.sizeSeekBar.getProgress();
            waterMarkParams.position.rotation = (double) activity.binding.rotationSeekBar.getProgress();
            waterMarkParams.textAlpha = activity.binding.alphaSeekBar.getProgress();
            activity.waterMarkParams = waterMarkParams;

            // The renderer runs inside the text callback, so each keystroke draws and shows a new
            // bitmap.
            ImageRenderer imageRenderer = new ImageRenderer(activity, activity.sourceBitmap, null,
                    new ArrayList<WaterMarkItem>(), activity.waterMarkParams,
                    new ArrayList<WaterMarkParams>(), true);

            activity.binding.previewImage.setImageBitmap(imageRenderer.outputBitmap);

        }
    }

    @Override public void afterTextChanged(Editable s) {}
}
