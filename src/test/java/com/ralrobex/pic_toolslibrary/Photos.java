/*
 * Test helpers that act as the user of the photo tools and read back what they show. png writes a
 * generated bitmap as a lossless PNG into the app cache and returns its file uri, and pick taps a
 * picker button and answers the recorded request with that uri. await, awaitLoading and awaitScan
 * poll by sleeping and idling the main looper until a tool's background work ends, reading the
 * static loading dialog or the media scanner shadow's saved paths. tip, shown, countNot and find
 * then read the banner, the displayed bitmap and its pixels, and chooseColour drives the colour
 * dialog.
 */
package com.ralrobex.pic_toolslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// What a user brings and sees in the photo tools: a picked photo, the shown picture, the saved file, the tip.
public final class Photos {
    // A w x h PNG, left half `left`, right half `right`, as a file:// uri.
    public static Uri png(String name, int w, int h, int left, int right) throws Exception {
        // w / 2 splits the columns: for w = 60, x 0..29 take left and 30..59 take right. For an
        // odd width the right half gets the extra column.
        return png(name, w, h, (x, y) -> x < w / 2 ? left : right);
    }

    public static Uri png(String name, int w, int h, java.util.function.IntBinaryOperator colourAt) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // colourAt is called as (x, y) once for every pixel.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, colourAt.applyAsInt(x, y));
        // The file is named after `name`, so reusing a name in one test overwrites the earlier
        // file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the tools receive exactly the colours set above.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    // Taps `button`, which must open the gallery picker, and answers it with `photo`.
    public static void pick(Activity activity, View button, Uri photo) {
        button.performClick();
        // Lets work posted by the click run, so the picker request is recorded.
        ShadowLooper.idleMainLooper();
        // Consumes the request, so a second pick in the same test sees only its own request.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker opened", asked);
        assertEquals("image/*", asked.intent.getType());
        // Answers RESULT_OK with the uri as data, as a gallery would; the next idle runs the
        // activity's handling of the result.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowLooper.idleMainLooper();
    }

    public static Bitmap shown(ImageView view) {
        // Null when nothing is shown or the drawable is not a bitmap. Otherwise it returns the
        // very bitmap the view holds, so tests can assertSame against it.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    // Idles the main looper until `done` holds (the background work of a tool has ended).
    public static void await(java.util.function.BooleanSupplier done) throws Exception {
        // At most 1500 rounds of 10 ms, about 15 s in all. The sleep lets worker threads progress,
        // and the idle runs what they post to the main thread.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more so that a timeout fails the test here.
        assertTrue("timed out", done.getAsBoolean());
    }

    // Waits until the tool's loading dialog has closed.
    public static void awaitLoading() throws Exception {
        // Relies on the tool having created the shared static loading dialog.
        await(() -> !app.util.DialogUtils.loadingDialog.isShowing());
    }

    // The path the save handed to the media scanner, once it has.
    public static String awaitScan() throws Exception {
        await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // Returns the first path the recorded set yields.
        return ShadowMediaScannerConnection.getSavedPaths().iterator().next();
    }

    // Calls the scan listener as the system does, from a thread of its own, then lets the UI run.
    public static void scanned(android.media.MediaScannerConnection.OnScanCompletedListener l, String path) throws Exception {
        // Runs on a thread of its own, so the listener must hand UI work to the main thread. join
        // waits for it, and the idle then runs what it posted.
        Thread t = new Thread(() -> l.onScanCompleted(path, Uri.fromFile(new File(path))));
        t.start();
        t.join();
        ShadowLooper.idleMainLooper();
    }

    // The texts of the tip banner on top of the activity, or "" when none shows.
    public static String tip(Activity activity) {
        // The banner is found by its tag anywhere under the decor view.
        View banner = activity.getWindow().getDecorView().findViewWithTag("alerter");
        StringBuilder s = new StringBuilder();
        if (banner instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) {
                // Every child is read as a TextView and each text is followed by '|'. A title "T"
                // with message "M" gives "T|M|", and an empty title gives a leading '|'.
                s.append(((TextView) ((ViewGroup) banner).getChildAt(i)).getText()).append('|');
            }
        }
        return s.toString();
    }

    // How many pixels differ from `c`.
    public static int countNot(Bitmap b, int c) {
        int n = 0;
        // Scans every pixel, so 0 means the bitmap is entirely `c`.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) != c) n++;
        return n;
    }

    public static boolean isGrey(int c) {
        // True when red, green and blue are equal; alpha is not looked at.
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    // Sets the colour picker's hex field (or taps the wheel) and confirms.
    public static void chooseColour(String hex) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first EditText found depth-first in the dialog.
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
        if (edit != null) {
            edit.setText(hex);
        } else {
            // No hex field: tap the wheel at the colour's hue, past the rim (full saturation).
            View wheel = find(dialog.getWindow().getDecorView(), com.flask.colorpicker.ColorPickerView.class);
            float[] hsv = new float[3];
            Color.colorToHSV(Color.parseColor(hex), hsv);
            double a = Math.toRadians(hsv[0]);
            // r is the full width, twice the wheel's half-width, so the point lands outside the
            // wheel for any hue. For red, hue 0 gives (1.5 w, h / 2).
            float r = wheel.getWidth();
            wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                    (float) (r / 2 + r * Math.cos(a)), (float) (wheel.getHeight() / 2f + r * Math.sin(a)), 0));
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static <T> T find(View v, Class<T> type) {
        // Checks the view itself, then its children depth-first; returns null when none matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static boolean has(Bitmap b, java.util.function.IntPredicate p) {
        // Stops at the first pixel that matches p.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (p.test(b.getPixel(x, y))) return true;
        return false;
    }
}
