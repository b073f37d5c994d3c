/*
 * Done button handler for the crop screen. It takes the cropped image from the crop view and
 * stores it in a static field on the first edit screen. It then finishes with RESULT_OK so the
 * caller knows a new crop is waiting.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.CropImagePageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

public class CropImageDoneListener implements View.OnClickListener {

    public final CropImagePageActivity activity;

    public CropImageDoneListener(CropImagePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap cropped = activity.cropView.getCroppedImage();
        FirstEditPageActivity.croppedBitmap = cropped;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
