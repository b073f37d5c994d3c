/*
 * Sizes the first edit screen's image container to match the image view's bitmap. The bitmap is
 * first resized to the activity's maximum image size, and the container gets a top margin scaled
 * from screen height.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

public class FirstEditImageLayoutRunnable implements Runnable {

    public final FirstEditPageActivity activity;

    public FirstEditImageLayoutRunnable(FirstEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Bitmap b = ((android.graphics.drawable.BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, new java.io.ByteArrayOutputStream());
            b = activity.resizeBitmap(b, activity.maxImageSize);

            android.widget.RelativeLayout.LayoutParams lpImg = new android.widget.RelativeLayout.LayoutParams(b.getWidth(), b.getHeight());
            // The top margin is 30 units on a 1080 reference. For example, a screenHeight of 1920
            // gives 1920*30/1080 = 53 px.
            lpImg.setMargins(0, activity.screenHeight * 30 / 1080, 0, 0);
            activity.imageContainer.setLayoutParams(lpImg);
        } catch (Exception e) {
            e.toString();
        }
    }
}
