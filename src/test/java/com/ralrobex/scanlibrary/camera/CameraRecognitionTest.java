/*
 * Exercises NewCameraMagnifygActivity and the hubs that start it under Robolectric with native
 * graphics, steering recognition through system properties. ocr.base_url holds the URL returned by
 * RecognitionServer.start(), ocr.client_id and ocr.client_secret are the credentials, and
 * camera.image names the PNG that serves as the camera frame. frame draws that PNG and sets the
 * property, open builds the screen and waits for its loading dialog to close, and capture taps the
 * shutter and waits for the request to end. The other camera test classes import these helpers
 * statically, so changing them changes those tests too. Results are read from dialogs, toasts,
 * started intents and the activity's fields.
 */
package com.ralrobex.scanlibrary.camera;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralterix.bc.accounts.ui.NMMenuActivity;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.account.MenuFragment;
import app.camera.CallbackDispatcher;
import app.camera.CaptureCallbackHelper;
import app.dialog.ClipboardDialog;
import storagepermission.CaptureCallbackGroup;
import storagepermission.CaptureListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The recognition camera, its client and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraRecognitionTest {

    @After
    public void restoreCredentials() {
        // Puts the client id back after each test, because
        // refusedOrFailedRequestsToastAndCloseLoading empties it and system properties outlive a
        // single test.
        System.setProperty("ocr.client_id", "id");
    }

    @Before
    public void setUp() throws Exception {
        // Every test calls RecognitionServer.start() afresh and stores its URL, so a base URL
        // changed by an earlier test does not carry over.
        System.setProperty("ocr.base_url", server.RecognitionServer.start());
        System.setProperty("ocr.client_id", "id");
        System.setProperty("ocr.client_secret", "secret");
        // Clears the static MenuFragment.current so a hub fragment built in an earlier test is not
        // reused; hub tests read it right after setup.
        MenuFragment.current = null;
    }

    /** Makes the camera frame: a colour with black text lines drawn large. */
    public static Bitmap frame(int color, String text) throws Exception {
        // The frame is always 1200x600; several tests check 1200 as the width seen in previews,
        // details pages and saved photos.
        Bitmap b = Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(color);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(60);
        // Baselines start at 90 and step 90 px, so even a five-line text ends at baseline 450,
        // inside the 600 px height.
        int y = 90;
        // An empty string yields no lines, leaving a plain colour frame.
        for (String line : text.isEmpty() ? new String[0] : text.split("\n")) {
            c.drawText(line, 30, y, p);
            y += 90;
        }
        // The PNG goes to a temp file removed at JVM exit, and camera.image points at it until the
        // next frame call replaces the path.
        File f = File.createTempFile("frame", ".png");
        f.deleteOnExit();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.setProperty("camera.image", f.getPath());
        // The bitmap is returned so a test can draw more on it; that test must then rewrite the
        // file at camera.image itself, as generalObjectOpensDetails and documentRepairIsBinarised
        // do.
        return b;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 polls 20 ms apart, about 30 seconds, idling the main looper each time so
        // posted callbacks run; unlike PdfToolsTest.waitFor there is no final idle before the
        // assert.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Builds the camera screen from the launch intent and waits for its token. */
    public static NewCameraMagnifygActivity open(Intent intent) throws Exception {
        NewCameraMagnifygActivity cam = Robolectric.buildActivity(NewCameraMagnifygActivity.class, intent).setup().get();
        await(() -> !cam.loadingDialog.isShowing());
        return cam;
    }

    public static NewCameraMagnifygActivity open(int mode) throws Exception {
        return open(new Intent().putExtra("mode", mode));
    }

    /** Taps capture and waits for the request to end (loading dialog closed). */
    public static void capture(NewCameraMagnifygActivity cam) throws Exception {
        cam.findViewById(R.id.capture_button).performClick();
        // compressedPath turns non-null once a photo is taken and prepared, and the closed dialog
        // marks the end of the request; it is reset to null so the next capture on the same screen
        // waits afresh instead of passing at once.
        await(() -> cam.compressedPath != null && !cam.loadingDialog.isShowing());
        cam.compressedPath = null;
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static int resId(ImageView v) {
        // Reads the resource id the view's current drawable was created from, so icons can be
        // compared with R.drawable values.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Whether the frame analyser of this screen (kind 8 camera, 9 telescope) closes a frame it is given. */
    static boolean closes(Object screen, int kind) {
        boolean[] closed = {false};
        // A reflective ImageProxy sets closed[0] once close is invoked on it; it carries no image
        // data for the analyser.
        new CallbackDispatcher(screen, kind).analyze((ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (p, m, a) -> closed[0] |= m.getName().equals("close")));
        return closed[0];
    }

    @Test
    public void framesClosedWithoutAnalysisAndCallbackGroupsUnpacked() throws Exception {
        frame(Color.WHITE, "");
        // The mode 1 screen's analyser, selected with kind 8, must close the frame it is handed.
        assertTrue(closes(open(1), 8));
        List<CameraCaptureSession.CaptureCallback> list = new ArrayList<>();
        // A CaptureCallbackGroup of two listeners must be added to the list as two separate
        // callbacks rather than as one.
        CaptureCallbackHelper.addCallback(new CaptureCallbackGroup(Arrays.asList(new CaptureListener() {}, new CaptureListener() {})), list);
        assertEquals(2, list.size());
    }

    @Test
    public void cameraControls() throws Exception {
        frame(Color.rgb(200, 100, 50), "");
        // The analysis extra turns on the frame analyser whose buffer and prediction box are
        // checked below.
        NewCameraMagnifygActivity cam = open(new Intent().putExtra("mode", 1).putExtra("analysis", true));
        PreviewView preview = cam.findViewById(R.id.preview_view);
        ShadowLooper.idleMainLooper();
        ImageView live = (ImageView) preview.getChildAt(0);
        // At zoom 0 the preview's first child shows the whole 1200-wide frame.
        assertEquals(1200, shown(live).getWidth());
        // The analyser turns the YUV frame back into RGB and places the prediction box.
        int px = cam.bitmapBuffer.getPixel(600, 300);
        // A tolerance of 8 per channel allows for colour loss in the YUV round trip; the sample
        // point 600,300 is the frame centre.
        assertEquals(200, Color.red(px), 8);
        assertEquals(100, Color.green(px), 8);
        assertEquals(50, Color.blue(px), 8);
        assertEquals(400, cam.findViewById(R.id.box_prediction).getLayoutParams().width);
        ((SeekBar) cam.findViewById(R.id.zoom_seek_bar)).setProgress(100);
        ShadowLooper.idleMainLooper();
        // Full zoom leaves 300 of the 1200 columns, a quarter of the width.
        assertEquals(300, shown(live).getWidth());
        ((SeekBar) cam.findViewById(R.id.brightness_seek_bar)).setProgress(51);
        // The test pins brightness progress 51 to a window screenBrightness of 0.2 within 0.001.
        assertEquals(0.2f, cam.getWindow().getAttributes().screenBrightness, 1e-3);

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap at 40,50 in the preview.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 50, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40, 50, 0));
        // Advances the main looper clock 400 ms so delayed work started by the tap runs before the
        // focus view is checked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, cam.focusView.getVisibility());
        assertEquals(cam.focusView.focusSuccessRes, resId(cam.focusView));
        // The focus view's centre, its left plus translation plus half its width, must land on the
        // tap's x within half a pixel; the next line checks y the same way.
        assertEquals(40, cam.focusView.getLeft() + cam.focusView.getTranslationX() + cam.focusView.getWidth() / 2f, 0.5f);
        assertEquals(50, cam.focusView.getTop() + cam.focusView.getTranslationY() + cam.focusView.getHeight() / 2f, 0.5f);

        ImageView flash = cam.findViewById(R.id.flash_switch_button);
        // Three taps cycle the flash through modes 2, 1, 0 with their icons, and the capture use
        // case must hold the same mode as the activity field after each tap.
        int[] modes = {2, 1, 0}, icons = {R.drawable.stop_flash, R.drawable.open_flash, R.drawable.auto_flash};
        for (int i = 0; i < 3; i++) {
            flash.performClick();
            assertEquals(modes[i], cam.flashMode);
            assertEquals(modes[i], cam.captureUseCase.flashMode);
            assertEquals(icons[i], resId(flash));
        }
        cam.findViewById(R.id.switch_button).performClick();
        ShadowLooper.idleMainLooper();
        // switch_button moves the capture use case's camera to the default front selector.
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, cam.captureUseCase.camera.selector);
        cam.findViewById(R.id.album_button).performClick();
        // album_button starts NewAlbumActivity, and back_button then finishes the screen.
        assertEquals(NewAlbumActivity.class.getName(), shadowOf(cam).getNextStartedActivity().getComponent().getClassName());
        cam.findViewById(R.id.back_button).performClick();
        assertTrue(cam.isFinishing());
    }

    @Test
    public void plantFromHubListsColourLabel() throws Exception {
        frame(Color.rgb(30, 160, 40), "");
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        // The hub's plant card must start the camera in mode 1; the frame is plain green.
        MenuFragment.current.binding.scanPlantLayout.performClick();
        NewCameraMagnifygActivity cam = open(shadowOf(hub).getNextStartedActivity());
        assertEquals(1, cam.mode);
        capture(cam);
        ClipboardDialog d = (ClipboardDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        RecyclerView list = d.recyclerView;
        // The dialog's RecyclerView is measured and laid out by hand so its row views exist for
        // findViewById.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        // One result row with the expected label, and the text area stays hidden because the
        // result is shown as a list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("绿萝", ((TextView) list.getChildAt(0).findViewById(R.id.scan_info_name)).getText().toString());
        assertEquals(View.GONE, d.textLayout.getVisibility());
    }

    @Test
    public void generalObjectOpensDetails() throws Exception {
        // Two thirds blue sky, one third green grass.
        Bitmap b = frame(Color.rgb(40, 90, 230), "");
        // Paints the top 200 of 600 rows, then rewrites the camera.image file so capture sees the
        // changed bitmap rather than the plain one frame saved.
        new Canvas(b).drawRect(0, 0, 1200, 200, new Paint() {{ setColor(Color.rgb(40, 200, 40)); }});
        try (FileOutputStream o = new FileOutputStream(System.getProperty("camera.image"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        NMMenuActivity hub = Robolectric.buildActivity(NMMenuActivity.class).setup().get();
        hub.binding.bottomRightLayout.performClick();
        NewCameraMagnifygActivity cam = open(shadowOf(hub).getNextStartedActivity());
        // The NM hub's bottom-right button starts mode 15, which finishes the camera and starts a
        // details screen instead of showing a dialog.
        assertEquals(15, cam.mode);
        cam.findViewById(R.id.capture_button).performClick();
        await(cam::isFinishing);
        Intent details = shadowOf(cam).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ArrayList<DiscernInfoBean> items = (ArrayList<DiscernInfoBean>) details.getSerializableExtra("scanInfo");
        assertEquals("天空", items.get(0).getName());
        assertEquals("草地", items.get(1).getName());
        // The details screen is built from that same intent and must list every item and show the
        // 1200-wide frame.
        BodyScanDetailsActivity page = Robolectric.buildActivity(BodyScanDetailsActivity.class, details).setup().get();
        assertEquals(items.size(), ((RecyclerView) page.findViewById(R.id.body_scan_list)).getAdapter().getItemCount());
        assertEquals(1200, shown(page.findViewById(R.id.body_scan_image)).getWidth());
    }

    @Test
    public void wordRecognitionShowsLinesAndCopies() throws Exception {
        frame(Color.WHITE, "HELLO 2024\nWORLD 77");
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        // The word scan button sits in a menu opened from the FAB, so the looper is idled before
        // clicking it.
        hub.findViewById(R.id.fab_add_scan).performClick();
        ShadowLooper.idleMainLooper();
        hub.findViewById(R.id.other_word_scan).performClick();
        NewCameraMagnifygActivity cam = open(shadowOf(hub).getNextStartedActivity());
        assertEquals(5, cam.mode);
        capture(cam);
        ClipboardDialog d = (ClipboardDialog) ShadowDialog.getLatestDialog();
        // Every recognised line ends with a newline, the last one included, and the copy button
        // puts exactly that text on the clipboard.
        assertEquals("HELLO 2024\nWORLD 77\n", d.contentText.getText().toString());
        assertEquals(View.GONE, d.recyclerView.getVisibility());
        d.findViewById(R.id.clipboard_copy_button).performClick();
        ClipboardManager cm = (ClipboardManager) cam.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO 2024\nWORLD 77\n", cm.getText().toString());
    }

    @Test
    public void refusedOrFailedRequestsToastAndCloseLoading() throws Exception {
        frame(Color.WHITE, "AB");
        // A token the server does not know.
        NewCameraMagnifygActivity cam = open(5);
        // An access token the server does not recognise must end the request in its own failure
        // toast.
        cam.tokenBean.access_token = "24.unknown";
        capture(cam);
        assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
        // The server unreachable.
        System.setProperty("ocr.base_url", "http://127.0.0.1:1/");
        capture(cam);
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        // No credentials: the token is refused, the photo is not sent.
        System.setProperty("ocr.base_url", server.RecognitionServer.start());
        // With an empty client id a newly opened screen gets no access token, and capture then
        // shows the general error toast.
        System.setProperty("ocr.client_id", "");
        cam = open(1);
        assertNull(cam.tokenBean.access_token);
        capture(cam);
        assertEquals("识别异常，请稍后重试。", ShadowToast.getTextOfLatestToast());
        // No camera frame.
        System.clearProperty("camera.image");
        cam.findViewById(R.id.capture_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(cam.getString(R.string.camera_photo_failed), ShadowToast.getTextOfLatestToast());
    }
}
