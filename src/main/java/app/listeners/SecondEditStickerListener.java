/*
 * Opens the sticker picker for a result under the activity's sticker request code. Tab state "4"
 * is set at once, before the picker returns.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.GetAllStickerActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class SecondEditStickerListener implements View.OnClickListener {

    public final SecondEditPageActivity activity;

    public SecondEditStickerListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity, GetAllStickerActivity.class),
                activity.requestCodeSticker
        );
        activity.setTabState("4");
    }
}
