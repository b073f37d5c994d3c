// Stand-in for AndroidX core FontsContractCompat.FontInfo (cleaned name app.font.FontInfo): one fetched font.
package app.font;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
