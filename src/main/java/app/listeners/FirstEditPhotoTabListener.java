/*
 * Tab handler on the first edit screen. It sets layer mode "0" and refreshes the layer. It then
 * shows the background tab pressed and the photo and blend tabs unpressed.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.nicai.caixunhelper.R;

public class FirstEditPhotoTabListener implements View.OnClickListener {

    public final FirstEditPageActivity activity;

    public FirstEditPhotoTabListener(FirstEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layerMode = "0";
        activity.refreshLayer();
        activity.bgTabButton.setImageResource(R.drawable.bg_press);
        activity.photoTabButton.setImageResource(R.drawable.photo_unpress);
        activity.blendTabButton.setImageResource(R.drawable.blend_unpress);
    }
}
