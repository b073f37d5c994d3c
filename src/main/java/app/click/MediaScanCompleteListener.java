/*
 * Handles the scan-complete callback for four save screens in one class, with kind choosing which
 * screen. The whole reaction runs on the UI thread of target. Kinds 0, 1 and 2 broadcast a
 * scan-file intent with the scanner's uri, dismiss DialogUtils.loadingDialog and show a
 * success-colored Alerter tip naming path. Any other kind treats target as a DrawActivity, builds
 * its own content uri from path and names the drawing board folder instead. kind, target and path
 * are set together once and never change.
 */
package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralrobex.pic_toolslibrary.ColorPictureActivity;
import com.ralrobex.pic_toolslibrary.PictureGreyActivity;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;
import com.ralrobex.smalltoolslibrary.DrawActivity;
import com.nicai.caixunhelper.R;

import java.io.File;

import app.popup.AppBaseActivity;
import app.util.DialogUtils;
import app.util.StorageUtils;
import com.tapadoo.alerter.Alerter;

public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;
    public final String path;

    /**
     * kind must match the concrete class of target: 0 is ColorPictureActivity, 1 is
     * PictureGreyActivity, 2 is ToolsWaterMarkActivity and any other value is DrawActivity. A
     * mismatch throws ClassCastException inside the UI runnable, after scanning has already
     * finished.
     */
    public MediaScanCompleteListener(AppBaseActivity target, String path, int kind) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // The scanner calls back on its own thread; the dialogs are handled on the UI thread.
        ((AppBaseActivity) target).runOnUiThread(() -> {
            // Unlike BlendSaveScanListener, the broadcast is sent from inside the UI runnable
            // rather than from the scanner's callback thread.
            switch (kind) {
                case 0: {
                    final ColorPictureActivity activity = (ColorPictureActivity) target;
                    final String filePath = path;
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanIntent.setData(uri);
                    activity.sendBroadcast(scanIntent);
                    DialogUtils.loadingDialog.dismiss();
                    Alerter tipDialog = Alerter.create(activity);
                    tipDialog.setTitle(R.string.保存成功);
                    // The text is the 已保存到 resource followed directly by path, with no separator
                    // added between them.
                    tipDialog.setText(activity.getString(R.string.已保存到) + filePath);
                    tipDialog.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
                    tipDialog.show();
                    return;
                }
                case 1: {
                    final PictureGreyActivity activity = (PictureGreyActivity) target;
                    final String filePath = path;
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanIntent.setData(uri);
                    activity.sendBroadcast(scanIntent);
                    DialogUtils.loadingDialog.dismiss();
                    Alerter tipDialog = Alerter.create(activity);
                    tipDialog.setTitle(R.string.保存成功);
                    tipDialog.setText(activity.getString(R.string.已保存到) + filePath);
                    tipDialog.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
                    tipDialog.show();
                    return;
                }
                case 2: {
                    final ToolsWaterMarkActivity activity = (ToolsWaterMarkActivity) target;
                    final String filePath = path;
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    scanIntent.setData(uri);
                    activity.sendBroadcast(scanIntent);
                    DialogUtils.loadingDialog.dismiss();
                    // Unlike the other branches, this tip uses the save_success and save_to strings.
                    Alerter tipDialog = Alerter.create(activity);
                    tipDialog.setTitle(R.string.save_success);
                    tipDialog.setText(activity.getString(R.string.save_to) + filePath);
                    tipDialog.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
                    tipDialog.show();
                    return;
                }
                default: {
                    // Reached for every kind except 0, 1 and 2, so kind 3 and kind -1 alike cast
                    // target to DrawActivity.
                    final DrawActivity activity = (DrawActivity) target;
                    final String filePath = path;
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    // This branch ignores the scanner's uri and builds a new one with
                    // FileProvider.c and .b from the application context, the package name plus
                    // ".fileprovider", and a File for path.
                    Uri contentUri = FileProvider.c(
                            activity.getApplicationContext(),
                            activity.getPackageName() + ".fileprovider",
                            0).b(new File(filePath));
                    scanIntent.setData(contentUri);
                    activity.sendBroadcast(scanIntent);
                    // This branch shows its tip without dismissing DialogUtils.loadingDialog,
                    // unlike kinds 0 to 2.
                    Alerter tipDialog = Alerter.create(activity);
                    tipDialog.setTitle("保存成功");
                    // The message names the drawing board's folder under StorageUtils.getBasePath(), not path.
                    tipDialog.setText("保存成功" + StorageUtils.getBasePath() + "/工具箱/简易画板/");
                    tipDialog.setBackgroundColorInt(activity.getResources().getColor(R.color.success));
                    tipDialog.show();
                    return;
                }
            }
        });
    }
}
