// Stand-in for AndroidX TypefaceCompat and its impl (sTypefaceCompatImpl): a typeface from the first fetched
// font file.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class TypefaceCompat {
    public static final TypefaceCompat sTypefaceCompatImpl = new TypefaceCompat();

    public Typeface createFromFontInfo(Context context, CancellationSignal signal, FontInfo[] fonts, int style) {
        // This uses fonts[0] whatever the style, while AndroidX matches the style across all
        // fonts.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].mUri, "r", signal)) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
