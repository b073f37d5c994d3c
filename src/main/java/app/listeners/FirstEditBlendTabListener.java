/*
 * Blend tab handler for the first edit screen. It sets the layer mode to "1" before asking the
 * activity to refresh its layer, so the refresh sees the new mode. The blend tab is then shown
 * pressed and the other two unpressed.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.nicai.caixunhelper.R;

public class FirstEditBlendTabListener implements View.OnClickListener {

    public final FirstEditPageActivity activity;

    public FirstEditBlendTabListener(FirstEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layerMode = "1";
        activity.refreshLayer();
        activity.blendTabButton.setImageResource(R.drawable.blend_press);
        activity.bgTabButton.setImageResource(R.drawable.bg_unpress);
        activity.photoTabButton.setImageResource(R.drawable.photo_unpress);
    }
}
