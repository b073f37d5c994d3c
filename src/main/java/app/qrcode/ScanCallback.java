/*
 * Media-scanner callback for saved QR codes: on the UI thread it closes QrCodeSaver's loading
 * dialog if there is one and shows a success banner naming the scanned path.
 */
package app.qrcode;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.image.QrCodeSaver;
import com.nicai.caixunhelper.R;
import com.tapadoo.alerter.Alerter;

/** After a saved QR code is scanned into the gallery: closes the loading dialog, tells the path. */
public final class ScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final QrCodeActivity activity;

    public ScanCallback(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        activity.runOnUiThread(() -> {
            // The null check lets this callback run even when no loading dialog was ever shown.
            if (QrCodeSaver.loadingDialog != null) {
                QrCodeSaver.loadingDialog.dismiss();
            }
            Alerter tip = Alerter.create(activity);
            tip.setTitle(R.string.保存成功);
            // Unlike ScanCompletedListener, this banner uses the path the scanner reported.
            tip.setText(activity.getString(R.string.已保存到) + path);
            tip.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
            tip.show();
        });
    }
}
