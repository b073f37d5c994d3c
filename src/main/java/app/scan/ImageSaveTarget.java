/*
 * Glide target that saves the loaded bitmap to the device gallery through MediaSaver. It then
 * shows a short toast telling the user whether the save worked.
 */
package app.scan;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrobex.scanlibrary.img.ImgDetailsActivity;

public final class ImageSaveTarget extends CustomTarget {
    public final ImgDetailsActivity activity;

    /**
     * The target holds no resource of its own, so a cleared load needs no cleanup.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // The success toast also points the user to the gallery.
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
