/*
 * Writes a bitmap into the shared image collection as a full-quality JPEG and reports whether this
 * worked. It inserts a MediaStore row named by the current time in milliseconds and opens an
 * output stream for that row. It then compresses the bitmap into the stream, and on releases
 * before API 29 it broadcasts a media-scan intent for the new URI.
 */
package app.scan;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class MediaSaver {
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        int[] numArr = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int index = 0;
            while (index < 1 - pass) {
                if (numArr[index] > numArr[index + 1]) {
                    int swap = numArr[index];
                    numArr[index] = numArr[index + 1];
                    numArr[index + 1] = swap;
                }
                index++;
            }
        }
        // The display name is the millisecond clock written as decimal digits, with no extension.
        String displayName = "" + System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/jpeg");
        // Returns false if the provider refuses the insert, no output stream can be opened or the
        // bitmap cannot be written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            return false;
        }
        try {
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return false;
            }
            // Quality 100 is the top of compress's 0 to 100 range.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is closed before the result is checked, so a compress that returns false
            // still releases it.
            out.close();
            if (!written) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("is_pending", Boolean.FALSE);
            } else {
                // On older releases the media scanner is asked to index the new entry so that
                // gallery apps can find it.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
        } catch (IOException e) {
            // An IOException from opening, writing or closing the stream is printed and reported
            // as false.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
