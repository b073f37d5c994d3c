// Stand-in for AndroidX TypefaceCompat (renamed): a typeface from the first fetched font file.
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import app.font.FontInfo;

public class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    public Typeface create(Context context, CancellationSignal signal, FontInfo[] fonts, int style) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r", signal)) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
