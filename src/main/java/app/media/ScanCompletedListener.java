/*
 * Media-scanner callback that ends a save: once the scanner reports the file, it moves to the UI
 * thread, closes the shared loading dialog in DialogUtils and shows an Alerter success banner
 * naming the saved path.
 */
package app.media;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.nicai.caixunhelper.R;

import com.tapadoo.alerter.Alerter;
import app.util.DialogUtils;

// Ends a save once the media scanner has the file: closes the loading dialog and names the path.
// kind only tells the saving screens apart (0: sketch, 1: avatar maker).
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;
    public final String path;
    public final int kind;

    public ScanCompletedListener(Activity activity, String path, int kind) {
        this.activity = activity;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        // The scanner calls back off the UI thread, so the dialog and banner work is posted to it.
        activity.runOnUiThread(() -> {
            DialogUtils.loadingDialog.dismiss();
            Alerter tip = Alerter.create(activity);
            tip.setTitle(R.string.保存成功);
            // The banner names the path given at construction, not scannedPath from the scanner.
            tip.setText(activity.getString(R.string.已保存到) + path);
            tip.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
            tip.show();
        });
    }
}
