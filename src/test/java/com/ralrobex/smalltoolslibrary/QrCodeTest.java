/*
 * Runs the QR tools through their menus. One test builds a coloured code, saves it as a PNG and
 * checks it decodes back to the same text. One scans a code from the camera frame into a copy
 * dialog, and one covers a frame with no code and a cancelled scan. decode reads any bitmap with
 * ZXing. frame writes a bitmap and points the camera.image property at it, and that property is
 * saved when the test object is built and put back afterwards. tip reads the lines of the view
 * tagged "alerter", and pickColour drives the colour picker dialog through touch events.
 */
package com.ralrobex.smalltoolslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.graphics.*;
import android.os.Environment;
import android.view.*;
import android.widget.TextView;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.CaptureScanActivity;
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;
import java.util.concurrent.TimeUnit;

import app.account.MenuFragment;
import app.qrcode.ScanCallback;
import com.flask.colorpicker.slider.LightnessSlider;
import com.flask.colorpicker.ColorPickerView;

import static com.ralrobex.pic_toolslibrary.pdf.PdfToolsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {
    /**
     * Read when the test object is built, so restoreCamera can put back whatever frame setting was
     * there before this test changed it.
     */
    private final String camera = System.getProperty("camera.image");

    @After
    public void restoreCamera() {
        if (camera == null) System.clearProperty("camera.image"); else System.setProperty("camera.image", camera);
    }

    static String decode(Bitmap bmp) throws Exception {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        // Builds a luminance source from the ARGB pixels and binarises it. ZXing throws when no
        // code is found, which fails the calling test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    /** Makes the camera stand-in's frame. */
    static void frame(Bitmap bmp) throws Exception {
        // The PNG goes to the app cache dir, and only its path is handed on through the property.
        File frame = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.image", frame.getPath());
    }

    static String tip(Activity a, int line) {
        // The tip is found on the window's decor view, and its child at index line holds that line
        // of text.
        ViewGroup tip = a.getWindow().getDecorView().findViewWithTag("alerter");
        return ((TextView) tip.getChildAt(line)).getText().toString();
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, returning the first view of the type, or null when the tree has none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T w = find(((ViewGroup) v).getChildAt(i), type);
            if (w != null) return w;
        }
        return null;
    }

    /** Slides the lightness to full, taps the colour wheel at the given angle on its rim, confirms. */
    static void pickColour(View swatch, double degrees) {
        swatch.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View slider = find(dialog.getWindow().getDecorView(), LightnessSlider.class);
        // A move at the slider's full width sets lightness to maximum, so the wheel gives pure
        // hues.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, slider.getWidth(), 1, 0));
        ColorPickerView w = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The radius is half the wheel's width plus 2, so the touch lands just past the rim, where
        // the hue is at full strength. Screen y grows downward, so 240 degrees gives the blue and
        // 60 the yellow asserted below.
        float r = w.getWidth() / 2f + 2, a = (float) Math.toRadians(degrees);
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w.getWidth() / 2f + r * (float) Math.cos(a), w.getHeight() / 2f + r * (float) Math.sin(a), 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void makeQrCodeWithColoursAndSaveIt() throws Exception {
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        MenuFragment.current.binding.qrcodeLayout.performClick();
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Creating with empty content sets an error on the edit box and starts nothing.
        qr.findViewById(R.id.qr_create).performClick();
        assertEquals(qr.getString(R.string.请输入文本内容), qr.contentEdit.getError().toString());
        assertNull(shadowOf(qr).getNextStartedActivity());
        pickColour(qr.foregroundView, 240);
        pickColour(qr.backgroundView, 60);
        assertEquals("#0000FF", qr.foregroundColor);
        assertEquals("#FFFF00", qr.backgroundColor);
        qr.contentEdit.setText("二维码 hello 123");
        qr.findViewById(R.id.qr_create).performClick();
        Intent next = shadowOf(qr).getNextStartedActivity();
        QrCodeSaveEndActivity end = Robolectric.buildActivity(QrCodeSaveEndActivity.class, next).setup().get();
        assertEquals(next.getStringExtra("fileNameTemp"), ((TextView) end.findViewById(R.id.edit)).getText().toString());
        File dir = new File(Environment.getExternalStorageDirectory(), "工具箱/二维码生成");
        end.findViewById(R.id.savedLocalTv).performClick();
        // A dialog shows while saving, and stays until the media scan callback below dismisses it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> dir.list() != null && dir.list().length == 1);
        File[] saved = dir.listFiles();
        // Exactly one file appears in the folder, named Image- followed by three two-digit groups.
        assertTrue(saved[0].getName().matches("Image-\\d\\d-\\d\\d-\\d\\d\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals("二维码 hello 123", decode(png));
        int[] px = new int[png.getWidth() * png.getHeight()];
        png.getPixels(px, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        Set<Integer> colours = new HashSet<>();
        for (int c : px) colours.add(c);
        // Only the two chosen colours appear in the image, with no blended edge pixels.
        assertEquals(new HashSet<>(Arrays.asList(0xFF0000FF, 0xFFFFFF00)), colours);
        // Stands in for the media scanner finishing. This dismisses the dialog and puts the saved
        // path in the tip's second line.
        new ScanCallback(end).onScanCompleted(saved[0].getPath(), null);
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tip(end, 1).endsWith(saved[0].getPath()));
        end.findViewById(R.id.finishTv).performClick();
        assertTrue(end.isFinishing());
    }

    @Test
    public void scanFromToolsHomeShowsCopyDialogAndCopies() throws Exception {
        // The frame holds a black-on-white code of size 300 made by the same encoder the app uses.
        frame(QRCodeActivity.encode("https://example.org/扫码", 300, 0xFF000000, 0xFFFFFFFF));
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        hub.binding.toolButton.performClick();
        ShadowActivity.IntentForResult req = shadowOf(hub).getNextStartedActivityForResult();
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class, req.intent).setup().get();
        // One idle is enough for the scan screen to decode the frame and finish with RESULT_OK,
        // carrying the text, format and image path.
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent data = shadowOf(scan).getResultIntent();
        assertEquals("https://example.org/扫码", data.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", data.getStringExtra("SCAN_RESULT_FORMAT"));
        assertEquals("https://example.org/扫码", decode(BitmapFactory.decodeFile(data.getStringExtra("SCAN_RESULT_IMAGE_PATH"))));
        // Handing the result back makes the tools home show a dialog. Its positive button copies
        // the text, closes the dialog and shows the copy tip.
        shadowOf(hub).receiveResult(req.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ClipboardManager cm = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/扫码", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals(hub.getString(R.string.copy_success_txt), tip(hub, 0));
    }

    @Test
    public void frameWithoutCodeGivesNoResultAndCancelGivesNoDialog() throws Exception {
        // A blank, fully transparent frame has no code to find.
        frame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        MenuFragment.current.binding.scanQrcodeLayout.performClick();
        ShadowActivity.IntentForResult req = shadowOf(hub).getNextStartedActivityForResult();
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class, req.intent).setup().get();
        // Two idle seconds pass with no result, so the scan screen stays open.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(scan.isFinishing());
        scan.findViewById(R.id.capture_back).performClick();
        assertTrue(scan.isFinishing());
        shadowOf(hub).receiveResult(req.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The cancelled result makes the menu show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
