/*
 * Covers SpyglassToolsActivity and CardScanActivity, reusing frame, await, shown, resId and closes
 * from CameraRecognitionTest. Permissions are granted through the application shadow, or answered
 * through the screen's permission fragment, and the telescope records the outcome in delegated
 * preference properties. Card tests supply an image through a camera intent or a picker result,
 * then recognise clears the result text, taps recognise and waits until text appears.
 */
package com.ralrobex.scanlibrary.camera;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.camera.core.CameraSelector;

import com.nicai.caixunhelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.dialog.CameraPermissionDialog;

import static com.ralrobex.scanlibrary.camera.CameraRecognitionTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The telescope and the travel-permit card scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpyglassCardScanTest {

    @Before
    public void setUp() throws Exception {
        // System properties persist across test classes in the same JVM, so every test resets the
        // server URL and credentials.
        System.setProperty("ocr.base_url", server.RecognitionServer.start());
        System.setProperty("ocr.client_id", "id");
        System.setProperty("ocr.client_secret", "secret");
    }

    static void grant() {
        // Grants the camera screen's whole PERMISSIONS array, which both the telescope and the
        // card tests use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NewCameraMagnifygActivity.PERMISSIONS);
    }

    /** Answers the pending system permission request with a denial. */
    static void deny(Activity a) {
        String[] p = NewCameraMagnifygActivity.PERMISSIONS;
        // Looks up the fragment tagged permission on the framework FragmentManager, so the screen
        // must already have issued its request; the answer goes in with request code 1 and one
        // result per permission.
        Fragment f = a.getFragmentManager().findFragmentByTag("permission");
        f.onRequestPermissionsResult(1, p, new int[p.length]);
    }

    @Test
    public void telescopeGrantedPreviewControlsAndPhoto() throws Exception {
        frame(Color.rgb(200, 40, 40), "");
        grant();
        SpyglassToolsActivity s = Robolectric.buildActivity(SpyglassToolsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With permissions granted before setup, the first delegated preference property reads
        // true.
        assertTrue(s.grantPermissionPref.getValue(s, SpyglassToolsActivity.delegatedProperties[0]));
        ImageView live = (ImageView) s.viewFinder.getChildAt(0);
        assertEquals(1200, shown(live).getWidth());
        ((SeekBar) s.findViewById(R.id.zoom_seek_bar)).setProgress(100);
        ShadowLooper.idleMainLooper();
        // Full zoom crops the 1200-wide frame to 300, as on the camera screen.
        assertEquals(300, shown(live).getWidth());
        long t = SystemClock.uptimeMillis();
        s.viewFinder.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 30, 0));
        s.viewFinder.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 30, 30, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(s.focusView.focusSuccessRes, resId(s.focusView));
        ImageView flash = s.findViewById(R.id.flash_switch_button);
        flash.performClick();
        ShadowLooper.idleMainLooper();
        // One flash tap moves from the starting mode to 2 with the stop_flash icon.
        assertEquals(2, s.flashMode);
        assertEquals(R.drawable.stop_flash, resId(flash));
        s.findViewById(R.id.switch_button).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, s.cameraSelector);
        assertFalse(s.useBackCamera);
        // Kind 9 selects the telescope's analyser, which must also close the frames it gets.
        assertTrue(closes(s, 9));

        s.findViewById(R.id.capture_button).performClick();
        ShadowLooper.idleMainLooper();
        // After one idle exactly one file is in public Pictures; it must decode at the frame's
        // 1200 width and its name must appear in the toast.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(1200, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getName()));
        // The album shows the photo; deleting the only one removes it and closes the album.
        s.findViewById(R.id.album_button).performClick();
        // The album is built from the intent the telescope started, so it opens on the photo just
        // saved.
        NewAlbumActivity album = Robolectric.buildActivity(NewAlbumActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals(1200, shown(album.imageView).getWidth());
        album.findViewById(R.id.album_delete).performClick();
        assertFalse(saved[0].exists());
        assertEquals("没有照片了！", ShadowToast.getTextOfLatestToast());
        assertTrue(album.isFinishing());
        s.findViewById(R.id.back_button).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void telescopeDeniedToastsAndFinishes() {
        SpyglassToolsActivity s = Robolectric.buildActivity(SpyglassToolsActivity.class).setup().get();
        // With rationale allowed, the answer counts as a plain refusal: toast, finish, and the
        // second delegated preference property turns true.
        for (String p : NewCameraMagnifygActivity.PERMISSIONS)
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        deny(s);
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        assertTrue(s.refusePermissionPref.getValue(s, SpyglassToolsActivity.delegatedProperties[1]));
        // Denied for good: the app's settings page opens.
        s = Robolectric.buildActivity(SpyglassToolsActivity.class).setup().get();
        for (String p : NewCameraMagnifygActivity.PERMISSIONS)
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        deny(s);
        assertEquals("被永久拒绝授权，请手动授予存储权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(s).getNextStartedActivity().getAction());
        assertTrue(s.isFinishing());
    }

    static CardScanActivity openCard() throws Exception {
        CardScanActivity c = Robolectric.buildActivity(CardScanActivity.class).setup().get();
        await(() -> !c.loadingDialog.isShowing());
        return c;
    }

    static String recognise(CardScanActivity c) throws Exception {
        // Clearing first keeps the wait honest when the same screen recognises twice or already
        // shows text.
        c.binding.resultText.setText("");
        c.binding.recognizeButton.performClick();
        await(() -> c.binding.resultText.length() > 0);
        return c.binding.resultText.getText().toString();
    }

    @Test
    public void travelPermitFromCameraPhoto() throws Exception {
        frame(Color.WHITE, "证件号码 H12345680 姓名 王五\n英文姓名 WANG WU 性别 男\n出生日期 1990.01.02\n有效期限 2020.01.01-2030.01.01");
        grant();
        CardScanActivity c = openCard();
        // The first camera tap shows CameraPermissionDialog; agreeing sets isPermissionAgreed and
        // launches the image capture intent.
        c.binding.cameraButton.performClick();
        CameraPermissionDialog d = (CameraPermissionDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.permission_agree_button).performClick();
        assertTrue(c.isPermissionAgreed());
        Intent take = shadowOf(c).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The camera app writes the photo where it was asked to.
        Uri out = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(System.getProperty("camera.image")).toPath(), new File(out.getPath()).toPath());
        shadowOf(c).receiveResult(take, Activity.RESULT_OK, null);
        assertNotNull(c.binding.cardImage.getDrawable());
        // Checking the card_type_tw radio button sets cardType to 1.
        c.binding.cardTypeGroup.check(R.id.card_type_tw);
        assertEquals(1, c.cardType);
        // Each field is read from the frame text and listed under a header line.
        assertEquals("识别信息：\n证件号码：H12345680\n姓名：王五\n姓名（英文）：WANG WU\n性别：男\n出生日期：1990.01.02\n有效期限：2020.01.01-2030.01.01\n", recognise(c));
        // Once agreed, the camera opens without the dialog.
        c.binding.cameraButton.performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(c).getNextStartedActivity().getAction());
    }

    @Test
    public void travelPermitWithoutNumberOrPhotoOrPermission() throws Exception {
        CardScanActivity c = openCard();
        c.binding.recognizeButton.performClick();
        // Recognising before any image is chosen only toasts.
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        frame(Color.WHITE, "姓名 王五");
        c.binding.uploadButton.performClick();
        Intent pick = shadowOf(c).getNextStartedActivity();
        // Upload uses an ACTION_PICK intent, and the chosen file's Uri comes back as the result
        // data.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(System.getProperty("camera.image")))));
        // Text without a document number yields the error message, shown in red.
        assertEquals("该通行证信息异常，请上传正确的通行证信息", recognise(c));
        assertEquals(Color.RED, c.binding.resultText.getCurrentTextColor());
        // Refusing the permission dialog closes the screen.
        c.binding.cameraButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_refuse_button).performClick();
        assertEquals("没有相机授权与本地存储权限授权，无法使用！", ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
    }
}
