// Stand-in for AndroidX core FontsContractCompat with its FontInfo: one fetched font.
package androidx.core.provider;

import android.net.Uri;

public class FontsContractCompat {
    public static class FontInfo {
        public Uri mUri;
        public int mResultCode;
    }
}
