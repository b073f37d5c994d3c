// Stand-in for zxing-android-embedded IntentIntegrator: initiateScan starts the SCAN intent for result 0xc0de,
// parseActivityResult reads its answer.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0xc0de;
    public final Activity activity;
    public final Map<String, Object> moreExtras = new HashMap<>();
    public Collection<String> desiredBarcodeFormats;
    public Class<?> captureActivity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public void initiateScan() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        // captureActivity must be set here, since a null class throws, while the library falls
        // back to its own CaptureActivity.
        intent.setClass(activity, captureActivity);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (desiredBarcodeFormats != null) intent.putExtra("SCAN_FORMATS", String.join(",", desiredBarcodeFormats));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        for (Map.Entry<String, Object> e : moreExtras.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Bundle) intent.putExtra(e.getKey(), (Bundle) v);
            else if (v instanceof Serializable) intent.putExtra(e.getKey(), (Serializable) v);
            else intent.putExtra(e.getKey(), String.valueOf(v));
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) return null;
        if (resultCode != Activity.RESULT_OK || intent == null) return new IntentResult(null, null);
        return new IntentResult(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"));
    }
}
