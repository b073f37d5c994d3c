/*
 * Runs the recognition modes through the shared helpers of CameraRecognitionTest: each test draws
 * a frame, opens the camera in a numeric mode, captures, and compares a dialog's content or a
 * toast with exact strings. setUp restores the server URL and credentials because other tests
 * change those system properties. info returns the message of the latest AlertDialog after
 * asserting it is showing, and assertColour compares colours channel by channel within a
 * tolerance.
 */
package com.ralrobex.scanlibrary.camera;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ralterix.bc.accounts.ui.NMMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import app.dialog.ClipboardDialog;
import dialogs.PicCompareDialog;

import static com.ralrobex.scanlibrary.camera.CameraRecognitionTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The recognition modes no hub button starts (mode as an Intent extra), and red wine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionModesTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("ocr.base_url", server.RecognitionServer.start());
        System.setProperty("ocr.client_id", "id");
        System.setProperty("ocr.client_secret", "secret");
    }

    static String info() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        return shadowOf(d).getMessage().toString();
    }

    static void assertColour(int expected, int actual) {
        // Compares blue, green and red (shifts 0, 8, 16) within 8 each and ignores alpha, e.g.
        // 0xFF8C7850 against 0xFF8A7A4E passes with a gap of 2 per channel.
        for (int s = 0; s < 24; s += 8) assertEquals(expected >> s & 255, actual >> s & 255, 8);
    }

    @Test
    public void numbersKeepDigitRuns() throws Exception {
        frame(Color.WHITE, "ROOM 42 DOOR 7\nTEL 5550199");
        NewCameraMagnifygActivity cam = open(7);
        capture(cam);
        // Mode 7 keeps only the digit runs of each line, space-separated, one output line per
        // frame line.
        assertEquals("42 7\n5550199\n", ((ClipboardDialog) ShadowDialog.getLatestDialog()).content);
    }

    @Test
    public void currencyShowsDetails() throws Exception {
        frame(Color.rgb(220, 30, 30), "");
        // Mode 6 reports its result as an AlertDialog message with one field per line.
        capture(open(6));
        assertEquals("名称：人民币\n货币代码：CNY\n面值：100元\n发行年份：2015\n", info());
    }

    @Test
    public void enhancementComparesBeforeAndAfter() throws Exception {
        frame(Color.rgb(100, 100, 100), "");
        NewCameraMagnifygActivity cam = open(8);
        capture(cam);
        PicCompareDialog d = (PicCompareDialog) ShadowDialog.getLatestDialog();
        // Mode 8 shows original and processed images side by side; at 400,250 the grey 100,100,100
        // must stay in the old view and become 140,120,80 in the new one.
        assertColour(Color.rgb(100, 100, 100), shown(d.binding.oldPicView).getPixel(400, 250));
        assertColour(Color.rgb(140, 120, 80), shown(d.binding.newPicView).getPixel(400, 250));
        // Mode 14 reads its image from image_processed.
        frame(Color.rgb(20, 120, 200), "");
        // The mode field is changed directly on the open screen; the new view must then show the
        // frame just written, 20,120,200, unaltered.
        cam.mode = 14;
        capture(cam);
        d = (PicCompareDialog) ShadowDialog.getLatestDialog();
        assertColour(Color.rgb(20, 120, 200), shown(d.binding.newPicView).getPixel(400, 250));
    }

    @Test
    public void redWineFromHubWithAndWithoutDetail() throws Exception {
        frame(Color.rgb(150, 10, 30), "");
        NMMenuActivity hub = Robolectric.buildActivity(NMMenuActivity.class).setup().get();
        // footerLayout on the NM hub must start mode 11.
        hub.binding.footerLayout.performClick();
        NewCameraMagnifygActivity cam = open(shadowOf(hub).getNextStartedActivity());
        assertEquals(11, cam.mode);
        capture(cam);
        // Only the start is compared because more fields follow in the message.
        assertTrue(info().startsWith("名称：干红葡萄酒\n酒类型：红葡萄酒\n产区中文名：\n色泽：宝石红\n"));
        frame(Color.rgb(30, 30, 220), "");
        capture(cam);
        // A second capture on the same screen with a different frame gives the unknown-name
        // result.
        assertEquals("名称：未知\n简介：暂无相关信息\n", info());
    }

    @Test
    public void idCardFields() throws Exception {
        frame(Color.WHITE, "姓名 张三\n性别 男 民族 汉\n出生 1990年1月2日\n住址 北京市东城区\n公民身份号码 110101199001021234");
        capture(open(18));
        // The message orders fields differently from the frame text, with the address before the
        // birth date.
        assertEquals("姓名：张三\n性别：男\n名族：汉\n住址：北京市东城区\n出生：1990年1月2日\n公民身份证号：110101199001021234\n", info());
    }

    @Test
    public void bankCardFields() throws Exception {
        frame(Color.WHITE, "6222 0212 3456 8892\nVALID 12/28\nZHANG SAN");
        NewCameraMagnifygActivity cam = open(19);
        capture(cam);
        assertEquals("银行名称：银联\n银行卡号：6222021234568892\n有效期：12/28\n持卡人姓名：ZHANG SAN\n", info());
        frame(Color.WHITE, "4111 1111 1111 1111");
        capture(cam);
        // Without an expiry line or a name those fields fall back to placeholder text, and the
        // card number is always reported without spaces.
        assertEquals("银行名称：VISA\n银行卡号：4111111111111111\n有效期：NO VALID\n持卡人姓名： 未知\n", info());
    }

    @Test
    public void documentRepairIsBinarised() throws Exception {
        Bitmap b = frame(Color.rgb(190, 180, 160), "");
        Paint p = new Paint();
        p.setColor(Color.rgb(60, 50, 40));
        // Draws a dark rectangle on the light background and rewrites the file at camera.image so
        // capture sees it.
        new Canvas(b).drawRect(100, 100, 400, 300, p);
        try (FileOutputStream o = new FileOutputStream(System.getProperty("camera.image"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        capture(open(20));
        Bitmap r = shown(((ClipboardDialog) ShadowDialog.getLatestDialog()).imageView);
        // The background turns white, the ink stays.
        assertEquals(Color.WHITE, r.getPixel(600, 400));
        assertColour(Color.rgb(60, 50, 40), r.getPixel(250, 200));
    }

    @Test
    public void refusedRequestsEndInEachModesFailure() throws Exception {
        frame(Color.WHITE, "12");
        NewCameraMagnifygActivity cam = open(20);
        // With an unknown token every mode fails: mode 20 first, then each listed mode with the
        // toast at the same index, and mode 18 reports through an info dialog instead of a toast.
        cam.tokenBean.access_token = "24.unknown";
        capture(cam);
        assertEquals("转化失败", ShadowToast.getTextOfLatestToast());
        int[] modes = {1, 6, 11, 13, 14, 19};
        String[] toasts = {"今日次数已经用完", "识别失败", "识别失败", "获取信息失败", "获取信息失败", "识别失败，请检查您的银行卡是否异常"};
        for (int i = 0; i < modes.length; i++) {
            cam.mode = modes[i];
            capture(cam);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        cam.mode = 18;
        capture(cam);
        assertEquals("名称：身份识别失败，请确认证件是否正常\n", info());
    }
}
