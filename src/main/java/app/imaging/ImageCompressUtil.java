/*
 * Static helpers on file paths: read all bytes, get the length, and write a shrunk JPEG copy into
 * the cache folder.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Reads and shrinks photos before they are sent for recognition. */
public final class ImageCompressUtil {
    private static final int MAX_SIDE = 1600;

    public static byte[] readFileByBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            // Wrapped as unchecked so callers need no throws clause; a missing file surfaces as
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }

    public static long getFileSize(String path) {
        // File.length returns 0 for a missing file, so a result of 0 does not tell an empty file
        // from an absent one.
        return new File(path).length();
    }

    /**
     * Writes a JPEG copy (quality 80, longest side at most 1600 px) into the cache folder and
     * returns its path; an undecodable file is returned unchanged.
     */
    public static String compressQuality(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels. For an undecodable
        // file, outWidth and outHeight are -1, so side stays below 1600 and the loop below is
        // skipped.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits. A 5000 px side gives 2500 at 2 and
        // 1250 at 4, so 4 is used and the result is 1250 px, not exactly 1600.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Names use a millisecond timestamp, so two calls in the same millisecond write to the
        // same file.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            // When writing fails, the caller gets the original, uncompressed path.
            return path;
        }
        return out.getPath();
    }
}
