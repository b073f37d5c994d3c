/*
 * Builds a folder path and a time-based file name, then hands both with the bitmap to
 * DialogUtils.saveBitmap.
 */
package imagesave;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.DialogUtils;

/** Saves a picture as a PNG in a folder under the external storage root. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    /** Returns the file's path, or null when it could not be written. */
    public static String save(Context context, String folder, Bitmap bitmap) {
        // For folder "wm" at millisecond 1700 the file is wm_1700.png under /wm/; two saves in the
        // same millisecond get the same name.
        return DialogUtils.saveBitmap(bitmap, "/" + folder + "/", folder + "_" + System.currentTimeMillis() + ".png");
    }
}
