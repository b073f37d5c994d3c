/*
 * Follows the same flow as the blend save listener, but for PictureLowPolyActivity: after the scan
 * it broadcasts a scan-file intent with the scanner's uri. Then, on the UI thread, it dismisses
 * DialogUtils.loadingDialog and shows a success-colored Alerter tip with the saved path.
 */
package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;
import com.nicai.caixunhelper.R;

import app.util.DialogUtils;
import com.tapadoo.alerter.Alerter;

public final class LowPolySaveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PictureLowPolyActivity activity;
    public final String path;

    public LowPolySaveScanListener(PictureLowPolyActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(uri);
        activity.sendBroadcast(scanIntent);
        // The scanner calls back on its own thread; the dialogs are handled on the UI thread.
        activity.runOnUiThread(() -> {
            DialogUtils.loadingDialog.dismiss();
            Alerter tipDialog = Alerter.create(activity);
            // Title and text are literal strings rather than string resources, so they stay the
            // same in every locale.
            tipDialog.setTitle("保存成功");
            tipDialog.setText("已保存到" + path);
            tipDialog.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
            tipDialog.show();
        });
    }
}
