/*
 * Runs an action chosen by an integer kind against a target object. Kind 4 is the only action; any
 * other kind throws IllegalArgumentException naming the value.
 */
package androidx.appcompat.widget;

import android.graphics.Bitmap;

import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity;

import app.util.DialogUtils;

/**
 * Task runnable like androidx.activity.DeferredTask: kind picks the action, target is the object
 * it casts to.
 */
public final class BlurTask implements Runnable {
    public final Object target;
    public final int kind;

    public BlurTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                // Blurs the selected photo off the main thread, then shows it and closes the loading dialog.
                ToolsPictureBlurActivity activity = (ToolsPictureBlurActivity) this.target;
                Bitmap blurred = ToolsPictureBlurActivity.blur(activity.selectedImage);
                // Setting the bitmap and dismissing the dialog both touch views, so they are
                // posted to the UI thread, while the blur itself stays on the thread that called
                // run.
                activity.runOnUiThread(() -> {
                    activity.imageView.setImageBitmap(blurred);
                    DialogUtils.loadingDialog.dismiss();
                });
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
