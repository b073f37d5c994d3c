/*
 * Turns a picked Uri into a readable file path and decodes that file at a reduced size.
 * getPathFromUri tries the Uri's own path, then the media store's DATA column, then a copy of the
 * content in the cache folder. decodeSampledBitmap first reads only the bounds to choose a
 * power-of-two sample size, then decodes a mutable bitmap.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage paths and picture loading shared by the save and pick flows.
 */
public final class StorageUtils {

    /** The external storage root, without a trailing "/". */
    public static String getBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean createDirs(String path) {
        // Returns false when the folder already exists, as well as when creating it fails.
        return new File(path).mkdirs();
    }

    /**
     * A file path for a picked Uri: the file itself, the media store's DATA column, or else a copy
     * of the content in the cache folder. Null when nothing can be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a plain file path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Any failure here, such as a provider that rejects the DATA projection, is swallowed, and
        // the method falls through to the copy.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                // The column can name a file that does not exist, so only an existing file is
                // returned.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        }
        // Names the copy after the current time, so each pick writes a new file instead of
        // overwriting an earlier one.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            // The loop stops when read returns 0 or -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // A null stream from openInputStream fails at read and ends here, as does any I/O
            // error, so both give null.
            return null;
        }
    }

    /** Decodes with the largest power-of-two sample size that keeps both sides at least req. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; if the file can't
        // be read they stay negative, and with positive req sizes the loop does not run.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides still meet the request. A 4000x3000 file with
        // req 1080x1080 gives 2000 and 1500, so sample becomes 2. At 4 the width is 1000 < 1080,
        // so the loop stops and the decode is 2000x1500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        // Mutable so the in-place ImageProcessor steps can write into the result; null if the file
        // can't be decoded.
        return BitmapFactory.decodeFile(path, options);
    }
}
