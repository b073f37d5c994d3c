/*
 * Checks that a photo taken in mode 9 reaches PicStyleActivity, that each of its four style
 * buttons puts a styled image on screen, and that a missing photo, a refused token or a blank
 * client id each end in a toast. setUp starts a recognition server and points the ocr.* properties
 * at it before any screen is built. restoreCredentials puts the client id back, because one test
 * blanks it. The helpers split the work: openStyle builds the screen and waits for start-up, style
 * taps one button and samples the result, and assertColour compares colours within a tolerance.
 */
package com.ralrobex.scanlibrary.img;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.ralrobex.scanlibrary.camera.CameraRecognitionTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Mode 9 hands the photo over to the style screen, which shows the four styles from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicStyleActivityTest {

    @After
    public void restoreCredentials() {
        System.setProperty("ocr.client_id", "id");
    }

    @Before
    public void setUp() throws Exception {
        // The base URL is set before any activity is built, so the screens' requests go to the
        // address this server returns.
        System.setProperty("ocr.base_url", server.RecognitionServer.start());
        System.setProperty("ocr.client_id", "id");
        System.setProperty("ocr.client_secret", "secret");
    }

    static PicStyleActivity openStyle(Intent intent) throws Exception {
        PicStyleActivity a = Robolectric.buildActivity(PicStyleActivity.class, intent).setup().get();
        // Waits until the loading dialog closes, so callers only get the screen after its start-up
        // work has ended.
        await(() -> !a.loadingDialog.isShowing());
        return a;
    }

    static int style(PicStyleActivity a, View button) throws Exception {
        // Clearing the result first makes the wait below see this button's image, not the one left
        // by the previous style.
        a.binding.resultImage.setImageDrawable(null);
        button.performClick();
        await(() -> a.binding.resultImage.getDrawable() != null);
        assertFalse(a.loadingDialog.isShowing());
        // Samples one fixed pixel of the result. The cast holds only if the result view was given
        // a BitmapDrawable.
        return ((BitmapDrawable) a.binding.resultImage.getDrawable()).getBitmap().getPixel(600, 300);
    }

    static void assertColour(int expected, int actual) {
        // Shifts of 0, 8 and 16 compare blue, green and red, each within 8, and alpha is never
        // compared. For example, expected rgb(96,160,224) passes against an actual
        // rgb(100,155,230).
        for (int s = 0; s < 24; s += 8) assertEquals(expected >> s & 255, actual >> s & 255, 8);
    }

    @Test
    public void modeNinePhotoGetsEachStyle() throws Exception {
        frame(Color.rgb(100, 150, 200), "");
        NewCameraMagnifygActivity cam = open(9);
        cam.findViewById(com.nicai.caixunhelper.R.id.capture_button).performClick();
        // The started intent is read only after the camera screen is finishing, which is when the
        // capture has handed the photo on.
        await(cam::isFinishing);
        Intent next = shadowOf(cam).getNextStartedActivity();
        assertEquals(PicStyleActivity.class.getName(), next.getComponent().getClassName());
        PicStyleActivity a = openStyle(next);
        assertNotNull(a.binding.sourceImage.getDrawable());
        assertColour(Color.rgb(96, 160, 224), style(a, a.binding.cartoonButton));
        assertColour(Color.WHITE, style(a, a.binding.pencilButton));
        assertColour(Color.rgb(100, 150, 200), style(a, a.binding.colorPencilButton));
        assertColour(Color.rgb(125, 150, 170), style(a, a.binding.warmButton));
    }

    @Test
    public void missingPhotoTokenOrRefusalToasts() throws Exception {
        // With no imagePath extra, the click ends in the error toast after one idle of the main
        // looper, without waiting on the server.
        PicStyleActivity a = openStyle(new Intent());
        a.binding.cartoonButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("识别异常，请退出稍后重试。", ShadowToast.getTextOfLatestToast());
        frame(Color.GRAY, "");
        Intent photo = new Intent().putExtra("imagePath", System.getProperty("camera.image"));
        a = openStyle(photo);
        // Swaps in a token the server refuses, so the warm request comes back as the
        // conversion-failure toast.
        a.tokenBean.access_token = "24.unknown";
        a.binding.warmButton.performClick();
        // b is an effectively final copy, so the lambda can read the activity now held in a.
        PicStyleActivity b = a;
        await(() -> !b.loadingDialog.isShowing());
        assertEquals("转化失败", ShadowToast.getTextOfLatestToast());
        // Blanks the client id for the third case. restoreCredentials sets it back after the test,
        // so later tests keep working credentials.
        System.setProperty("ocr.client_id", "");
        a = openStyle(photo);
        a.binding.pencilButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("识别异常，请退出稍后重试。", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
    }
}
