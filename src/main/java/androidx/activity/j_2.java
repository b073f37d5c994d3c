package androidx.activity;

import android.media.MediaScannerConnection;

import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.click.LowPolySaveScanListener;
import app.util.DialogUtils;

/**
 * R8-merged task dispatcher like DeferredTask: a picks the action, b is the target it casts to.
 */
public final class j_2 implements Runnable {
    public final Object b;
    public final int a;

    public j_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 5: {
                // Saves the low-poly picture; a failed save only closes the loading dialog.
                PictureLowPolyActivity activity = (PictureLowPolyActivity) this.b;
                String path = DialogUtils.saveBitmap(activity.bitmap, "/工具箱/低多边形/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                if (path != null) {
                    MediaScannerConnection.scanFile(activity, new String[]{path}, null, new LowPolySaveScanListener(activity, path));
                } else {
                    DialogUtils.loadingDialog.dismiss();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }
}
