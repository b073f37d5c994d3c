/*
 * Click handler for three MenuFragment views chosen by mode: scanPlantLayout (0), scanQrcodeLayout
 * (1) and pdfToImgCard (2). Mode 1 configures a ZXing IntentIntegrator for QR codes only, with the
 * capture screen set to CaptureScanActivity, and starts the scan; mode 2 and any other value take
 * the permission branch that requests both external-storage permissions and routes the result to a
 * CallbackAdapter with code 8.
 */
package app.account;

import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.ralrobex.pic_toolslibrary.CaptureScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.nicai.caixunhelper.R;

import java.util.Arrays;

import app.camera.CallbackAdapter;

import storagepermission.RationaleCallbacks;
import storagepermission.ResultCallbacks;

public final class ScanClickListener implements View.OnClickListener {
    // mode 0 打开相机页面（类型 1），1 二维码扫描，其他先申请存储权限
    public final MenuFragment host;
    public final int mode;

    public ScanClickListener(MenuFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                NewCameraMagnifygActivity.Companion.launch(host.f0(), 1, true);
                return;

            case 1:
                IntentIntegrator integrator = new IntentIntegrator(host.f0());
                // Limiting the list to QR_CODE means other barcode types are not decoded by this
                // scan.
                integrator.desiredBarcodeFormats = Arrays.asList(new String[]{"QR_CODE"});
                // prompt message shown while scanning
                String prompt = host.D(R.string.scan_for_camera);
                // The null check keeps a missing string from putting a null value into moreExtras.
                if (prompt != null) {
                    integrator.moreExtras.put("PROMPT_MESSAGE", prompt);
                }
                // use camera 0
                integrator.moreExtras.put("SCAN_CAMERA_ID", 0);
                // Orientation is left unlocked, a beep plays on success and the barcode image is
                // kept with the result.
                integrator.moreExtras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                integrator.moreExtras.put("BEEP_ENABLED", Boolean.TRUE);
                integrator.moreExtras.put("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
                // All options and the capture screen class are set before integrator.initiateScan() is
                // called at the end.
                integrator.captureActivity = CaptureScanActivity.class;
                integrator.initiateScan();
                return;
            default:
                host.g0();
                androidx.fragment.app.FragmentActivity activity = host.f0();
                PermissionBuilder builder = new b2.a_2(activity)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                builder.explainReasonBeforeRequest = true;
                // Compared with CameraClickListener, this branch pairs RationaleCallbacks for the
                // explanation with ResultCallbacks for the settings redirect.
                builder.explainReasonCallback = RationaleCallbacks.EXPLAIN_REASON;
                builder.forwardToSettingsCallback = ResultCallbacks.FORWARD_TO_SETTINGS;
                builder.request(new CallbackAdapter(host, 8));
                return;
        }
    }
}
