/*
 * Close button handler for the sticker picker. It finishes without setting a result, so the caller
 * gets the default canceled result.
 */
package app.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.GetAllStickerActivity;

public class StickerCloseListener implements View.OnClickListener {

    public final GetAllStickerActivity activity;

    public StickerCloseListener(GetAllStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
