// Stand-in for zxing-android-embedded IntentIntegrator (obfuscated): b = extras, c = formats, d = capture activity,
// a() = initiateScan (the SCAN intent for result 0xc0de), static b() = parseActivityResult.
package i9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public static final int REQUEST_CODE = 0xc0de;
    public final Activity a;
    public final Map<String, Object> b = new HashMap<>();
    public Collection<String> c;
    public Class<?> d;

    public a_2(Activity activity) {
        this.a = activity;
    }

    public void a() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.setClass(a, d);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (c != null) intent.putExtra("SCAN_FORMATS", String.join(",", c));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        for (Map.Entry<String, Object> e : b.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Bundle) intent.putExtra(e.getKey(), (Bundle) v);
            else if (v instanceof Serializable) intent.putExtra(e.getKey(), (Serializable) v);
            else intent.putExtra(e.getKey(), String.valueOf(v));
        }
        a.startActivityForResult(intent, REQUEST_CODE);
    }

    public static b_2 b(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) return null;
        if (resultCode != Activity.RESULT_OK || intent == null) return new b_2(null, null);
        return new b_2(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"));
    }
}
