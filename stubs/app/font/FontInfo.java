// Stand-in for AndroidX core FontsContractCompat.FontInfo (cleaned name app.font.FontInfo): one fetched font.
package app.font;

import android.net.Uri;

public class FontInfo {
    public Uri uri;
    public int resultCode;
}
