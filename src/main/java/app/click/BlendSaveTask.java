/*
 * Runs after a blend finishes, on whichever thread calls run. The bitmap is posted to the result
 * view on the UI thread while the save runs here, so the two overlap. The file name holds only
 * hours, minutes and seconds, so two saves in the same second get the same name.
 */
package app.click;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DialogUtils;

/**
 * Shows the blended picture and saves it as a PNG under /工具箱/隐藏图片/; the scan listener then
 * tells the path. Without a result (or when saving fails) only the loading dialog closes.
 */
public final class BlendSaveTask implements Runnable {
    public final PictureBlendThread owner;
    public final Bitmap result;

    public BlendSaveTask(PictureBlendThread owner, Bitmap result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        String path = null;
        if (result != null) {
            owner.host.runOnUiThread(() -> owner.host.resultImageView.setImageBitmap(result));
            // A null path from saveBitmap counts as failure and leads to the dismiss branch below.
            path = DialogUtils.saveBitmap(result, "/工具箱/隐藏图片/",
                    "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
        }
        if (path != null) {
            MediaScannerConnection.scanFile(owner.host, new String[]{path}, null, new BlendSaveScanListener(owner, path));
        } else {
            owner.host.runOnUiThread(() -> DialogUtils.loadingDialog.dismiss());
        }
    }
}
