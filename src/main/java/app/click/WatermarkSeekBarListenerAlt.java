/*
 * Rebuilds the watermark preview on every progress change, reading all inputs from the activity's
 * binding rather than from value or fromUser. Empty text shows an error and the plain source
 * bitmap. Otherwise it sets activity.waterMarkText from the spacing choice and builds fresh
 * WaterMarkParams from textColor and the alpha, rotation and size seek bars. It stores them on the
 * activity, renders them over sourceBitmap with ImageRenderer and shows the resulting
 * outputBitmap.
 */
package app.click;

import android.text.TextUtils;

import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;
import java.util.Objects;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.render.ImageRenderer;
import app.watermark.WaterMarkParams;

public final class WatermarkSeekBarListenerAlt implements DiscreteSeekBar.OnProgressChangeListener {
    public final ToolsWaterMarkActivity activity;

    public WatermarkSeekBarListenerAlt(ToolsWaterMarkActivity activity) {
        this.activity = activity;
    }

    /**
     * a and c are left empty; only onProgressChanged changes anything.
     */
    @Override
    public void a(final DiscreteSeekBar seekBar) {
    }

    @Override
    public void c(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Empty input shows an error and restores the unmarked bitmap without rendering. Each
        // binding access throws NullPointerException if the binding is null.
        if (TextUtils.isEmpty(String.valueOf(Objects.requireNonNull(activity.binding).textInput.getText()))) {
            Objects.requireNonNull(activity.binding).textInputLayout.setError(activity.getString(R.string.please_input_shuiying));
            Objects.requireNonNull(activity.binding).textInputLayout.setErrorEnabled(true);
            Objects.requireNonNull(activity.binding).previewImage.setImageBitmap(activity.sourceBitmap);
            return;
        }
        // b1 keeps the text as typed, b2 appends one newline and b3 two. With none checked,
        // waterMarkText keeps its previous value.
        if (Objects.requireNonNull(activity.binding).spacingGroup.getCheckedButtonId() == R.id.b1) {
            activity.waterMarkText = String.valueOf(Objects.requireNonNull(activity.binding).textInput.getText());
        } else if (Objects.requireNonNull(activity.binding).spacingGroup.getCheckedButtonId() == R.id.b2) {
            // For input abc this stores abc followed by one newline; getText() is concatenated, so
            // its text form is what gets stored.
            activity.waterMarkText = Objects.requireNonNull(activity.binding).textInput.getText() + "\n";
        } else if (Objects.requireNonNull(activity.binding).spacingGroup.getCheckedButtonId() == R.id.b3) {
            activity.waterMarkText = Objects.requireNonNull(activity.binding).textInput.getText() + "\n\n";
        }
        // A new WaterMarkParams is built on each change from waterMarkText, so only textColor,
        // textAlpha, position.rotation and textSize are set here on top of what its constructor
        // gives.
        WaterMarkParams clone = new WaterMarkParams(activity.waterMarkText);
        clone.textColor = activity.textColor;
        clone.textAlpha = Objects.requireNonNull(activity.binding).alphaSeekBar.getProgress();
        // Rotation progress is widened from int to double, so a progress of 45 becomes 45.0.
        clone.position.rotation = (double) Objects.requireNonNull(activity.binding).rotationSeekBar.getProgress();
        clone.textSize = Objects.requireNonNull(activity.binding).sizeSeekBar.getProgress();
        // Stored before rendering because the renderer is passed activity.waterMarkParams, which
        // requireNonNull checks.
        activity.waterMarkParams = clone;
        ToolsWaterMarkActivity wmActivity = activity;
        ImageRenderer imageRenderer = new ImageRenderer(
                wmActivity,
                wmActivity.sourceBitmap,
                null,
                new ArrayList<>(),
                Objects.requireNonNull(activity.waterMarkParams),
                new ArrayList<>(),
                true);
        // The rendered outputBitmap replaces the preview; the empty-text branch above puts
        // sourceBitmap back.
        Objects.requireNonNull(activity.binding).previewImage.setImageBitmap(imageRenderer.outputBitmap);
    }
}
