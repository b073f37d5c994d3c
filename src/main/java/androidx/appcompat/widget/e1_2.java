package androidx.appcompat.widget;

import android.graphics.Bitmap;

import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity;

import app.util.DialogUtils;

/**
 * R8-merged task dispatcher like androidx.activity.DeferredTask: a picks the action, b is the target.
 */
public final class e1_2 implements Runnable {
    public final Object b;
    public final int a;

    public e1_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 4: {
                // Blurs the selected photo off the main thread, then shows it and closes the loading dialog.
                ToolsPictureBlurActivity activity = (ToolsPictureBlurActivity) this.b;
                Bitmap blurred = ToolsPictureBlurActivity.blur(activity.selectedImage);
                activity.runOnUiThread(() -> {
                    activity.imageView.setImageBitmap(blurred);
                    DialogUtils.loadingDialog.dismiss();
                });
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }
}
