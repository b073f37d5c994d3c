// Stand-in for zxing-android-embedded CaptureManager: decode() reads the camera frame (the image file named by the
// system property "camera.image") with ZXing core; a hit goes to the inner callback, which returns the
// result through the app's result task.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CaptureManager {
    public static int cameraPermissionReqCode = 250;
    public final Activity activity;
    public boolean returnBarcodeImagePath;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public final BarcodeCallback callback = new Callback();

    public CaptureManager(Activity activity) {
        this.activity = activity;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (intent == null) return;
        returnBarcodeImagePath = intent.getBooleanExtra("BARCODE_IMAGE_ENABLED", false);
        String formats = intent.getStringExtra("SCAN_FORMATS");
        if (formats != null) {
            List<BarcodeFormat> list = new ArrayList<>();
            for (String f : formats.split(",")) list.add(BarcodeFormat.valueOf(f.trim()));
            hints.put(DecodeHintType.POSSIBLE_FORMATS, list);
        }
    }

    // Returns false when there is no frame or no code in it.
    public boolean decode() {
        // The frame is the image file named by camera.image, decoded at once on the calling
        // thread; the library's decode() instead starts one scan of the live camera view and
        // returns nothing.
        String path = System.getProperty("camera.image");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) return false;
        int w = frame.getWidth(), h = frame.getHeight();
        int[] argb = new int[w * h];
        frame.getPixels(argb, 0, w, 0, 0, w, h);
        Result r;
        try {
            r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, argb))), hints);
        } catch (NotFoundException e) {
            return false;
        }
        BarcodeResult result = new BarcodeResult(r, new SourceData(new RawImageData(w, h, nv21(argb, w, h)), ImageFormat.NV21, 0));
        callback.barcodeResult(result);
        return true;
    }

    /**
     * The library passes the camera's own NV21 bytes; here they are rebuilt from ARGB as one Y per
     * pixel and one V,U pair per 2x2 block, so white gives Y 235.
     */
    private static byte[] nv21(int[] argb, int w, int h) {
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x], R = (c >> 16) & 255, G = (c >> 8) & 255, B = c & 255;
                out[y * w + x] = (byte) Math.max(0, Math.min(255, ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16));
                if ((y & 1) == 0 && (x & 1) == 0 && uv + 1 < out.length) {
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128));
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128));
                }
            }
        }
        return out;
    }

    public void closeAndFinish() {
        activity.finish();
    }

    // Non-static, so the result task finds this manager through this$0.
    private class Callback implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            new Handler(Looper.getMainLooper()).post(new app.camera.TaskRunnable(this, result, 9));
        }
    }
}
