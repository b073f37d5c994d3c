/*
 * Runs one deferred action chosen by kind on target. The only kind is 5, which saves the
 * PictureLowPolyActivity bitmap as a PNG named by the time of day and then starts a media scan of
 * the saved file.
 */
package androidx.activity;

import android.media.MediaScannerConnection;

import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.click.LowPolySaveScanListener;
import app.util.DialogUtils;

/**
 * Task runnable like DeferredTask: kind picks the action, target is the object it casts to.
 */
public final class LowPolySaveTask implements Runnable {
    public final Object target;
    public final int kind;

    public LowPolySaveTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                // Saves the low-poly picture; a failed save only closes the loading dialog.
                PictureLowPolyActivity activity = (PictureLowPolyActivity) this.target;
                // The name looks like Image-14-05-09.png, so two saves in the same second get the
                // same name.
                String path = DialogUtils.saveBitmap(activity.bitmap, "/工具箱/低多边形/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                if (path != null) {
                    // The scan listener receives the activity and the saved path.
                    MediaScannerConnection.scanFile(activity, new String[]{path}, null, new LowPolySaveScanListener(activity, path));
                } else {
                    DialogUtils.loadingDialog.dismiss();
                }
                return;
            }
            default:
                // The constructor never checks kind, so any other value fails only when the task
                // runs.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
