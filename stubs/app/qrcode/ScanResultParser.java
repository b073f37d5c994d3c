// Stand-in for zxing-android-embedded IntentIntegrator (renamed): the same object as i9.a_2 under its readable names.
package app.qrcode;

import android.app.Activity;

import java.util.Collection;
import java.util.Map;

public class ScanResultParser extends i9.a_2 {
    public ScanResultParser(Activity activity) {
        super(activity);
    }

    public Collection<String> getFormats() {
        return c;
    }

    public void setFormats(Collection<String> formats) {
        c = formats;
    }

    public Map<String, Object> getExtras() {
        return b;
    }

    public Class<?> getCaptureActivity() {
        return d;
    }

    public void setCaptureActivity(Class<?> activity) {
        d = activity;
    }

    public void startScan() {
        a();
    }
}
