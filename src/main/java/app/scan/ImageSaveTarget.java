package app.scan;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.ralrobex.scanlibrary.img.ImgDetailsActivity;

import app.target.LoadTarget;
import app.transition.Transition;

/**
 * Saves the loaded bitmap and shows a toast chosen by the save result.
 */
public final class ImageSaveTarget extends LoadTarget {
    public final ImgDetailsActivity activity;

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        if (MediaSaver.saveBitmapToGallery(this.activity, bitmap)) {
            Toast.makeText(this.activity, "保存成功\n请前去相册查看", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    public ImageSaveTarget(ImgDetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
