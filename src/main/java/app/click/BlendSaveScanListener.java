/*
 * Runs when the media scanner finishes with a saved blend image: it broadcasts a scan-file intent
 * carrying the scanner's uri through the owning thread's host activity. Then, on the UI thread, it
 * dismisses DialogUtils.loadingDialog and shows a success-colored Alerter tip.
 */
package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.nicai.caixunhelper.R;

import app.util.DialogUtils;
import com.tapadoo.alerter.Alerter;

public class BlendSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PictureBlendThread owner;
    public final String path;

    public BlendSaveScanListener(PictureBlendThread owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        owner.host.sendBroadcast(intent);
        // The scanner calls back on its own thread; the dialogs are handled on the UI thread.
        owner.host.runOnUiThread(() -> {
            DialogUtils.loadingDialog.dismiss();
            Alerter tipDialog = Alerter.create(owner.host);
            tipDialog.setTitle(R.string.保存成功);
            // The tip names the path given at construction, not the scannedPath passed in by the
            // scanner.
            tipDialog.setText(owner.host.getString(R.string.已保存到) + path);
            tipDialog.setBackgroundColorInt(owner.host.getResources().getColor(R.color.success));
            tipDialog.show();
        });
    }
}
