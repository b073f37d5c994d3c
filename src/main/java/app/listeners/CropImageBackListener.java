/*
 * Back button handler for the crop screen. It delegates to onBackPressed, so it behaves exactly
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.CropImagePageActivity;

public class CropImageBackListener implements View.OnClickListener {

    public final CropImagePageActivity activity;

    public CropImageBackListener(CropImagePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
