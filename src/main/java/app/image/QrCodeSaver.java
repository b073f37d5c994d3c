/*
 * Static pass-throughs to DialogUtils: save only shows its loading dialog, and saveBitmap forwards
 * the bitmap, folder and name.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.DialogUtils;

/**
 * The save helpers under the names the QR, drawing and avatar screens use; the loading dialog is
 * DialogUtils' own ({@code loadingDialog} is the inherited field).
 */
public class QrCodeSaver extends DialogUtils {

    /** Shows the loading dialog before a save. */
    public static void save(Context context) {
        DialogUtils.showLoading(context);
    }

    /** Writes a PNG to base path + dir + name; the path, or null on failure. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String name) {
        // The context is not passed on; DialogUtils.saveBitmap gets only the bitmap, folder and
        // name.
        return DialogUtils.saveBitmap(bitmap, dir, name);
    }
}
