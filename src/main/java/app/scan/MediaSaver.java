package app.scan;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap into the shared image collection as a new JPEG entry.
 */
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
        String str = "";
        // The display name is the current time in milliseconds, so two saves in the same
        // millisecond share a name.
        String str2 = str + System.currentTimeMillis();
        String directory = Environment.DIRECTORY_DCIM;
        String separator = File.separator;
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", str2);
        contentValues.put("mime_type", "image/jpeg");
        // Returns false if the provider refuses the insert, no output stream can be opened or the
        // bitmap cannot be written.
        Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insert == null) {
            return false;
        }
        try {
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
            if (openOutputStream == null) {
                return false;
            }
            // The JPEG format must match the "image/jpeg" mime type declared above.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
            openOutputStream.close();
            if (!written) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("is_pending", Boolean.FALSE);
            } else {
                // Below API 29, the media scanner broadcast makes the new entry visible to gallery
                // apps.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(insert);
                context.sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
