package app.click;

import android.text.TextUtils;

import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;
import java.util.Objects;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import render.ImageRenderer;
import watermark.WaterMarkParams;

/**
 * Rebuilds the watermark preview from the activity's current inputs whenever the seek bar moves.
 */
public final class WatermarkSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final ToolsWaterMarkActivity activity;

    public WatermarkSeekBarListener(ToolsWaterMarkActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing; only progress changes re-render the preview.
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
        // mBinding access throws NullPointerException if the binding is null.
        if (TextUtils.isEmpty(String.valueOf(Objects.requireNonNull(activity.mBinding).inputText.getText()))) {
            Objects.requireNonNull(activity.mBinding).inputLayout.setError(activity.getString(R.string.please_input_shuiying));
            Objects.requireNonNull(activity.mBinding).inputLayout.setErrorEnabled(true);
            Objects.requireNonNull(activity.mBinding).previewImage.setImageBitmap(activity.mBitmap);
            return;
        }
        // b1 keeps the text as typed, b2 appends one newline and b3 two. With none checked,
        // mWaterMarkText keeps its previous value.
        if (Objects.requireNonNull(activity.mBinding).spacingGroup.getCheckedButtonId() == R.id.b1) {
            activity.mWaterMarkText = String.valueOf(Objects.requireNonNull(activity.mBinding).inputText.getText());
        } else if (Objects.requireNonNull(activity.mBinding).spacingGroup.getCheckedButtonId() == R.id.b2) {
            activity.mWaterMarkText = Objects.requireNonNull(activity.mBinding).inputText.getText() + "\n";
        } else if (Objects.requireNonNull(activity.mBinding).spacingGroup.getCheckedButtonId() == R.id.b3) {
            activity.mWaterMarkText = Objects.requireNonNull(activity.mBinding).inputText.getText() + "\n\n";
        }
        // The value argument is ignored. All three seek bars are read, so moving any one applies
        // the current alpha, rotation and size together.
        WaterMarkParams clone = new WaterMarkParams(activity.mWaterMarkText);
        clone.textColor = activity.mWaterMarkColor;
        clone.textAlpha = Objects.requireNonNull(activity.mBinding).alphaSeekBar.getProgress();
        clone.position.rotation = (double) Objects.requireNonNull(activity.mBinding).rotationSeekBar.getProgress();
        clone.textSize = Objects.requireNonNull(activity.mBinding).sizeSeekBar.getProgress();
        // This is stored on the activity before rendering, so it always holds the last previewed
        // settings.
        activity.mClone = clone;
        ToolsWaterMarkActivity wmActivity = activity;
        ImageRenderer imageRenderer = new ImageRenderer(
                wmActivity,
                wmActivity.mBitmap,
                null,
                new ArrayList<>(),
                Objects.requireNonNull(activity.mClone),
                new ArrayList<>(),
                true);
        Objects.requireNonNull(activity.mBinding).previewImage.setImageBitmap(imageRenderer.outputImage);
    }
}
