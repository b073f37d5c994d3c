/*
 * Robolectric tests for six picture tools: the watermark, hiding one picture in another, the
 * divide filter, the grey copy, the solid-colour picture and JPEG compression. Most tests pick
 * generated PNGs through the Photos helpers and drive the activity's controls. They then take the
 * saved path from awaitScan and decode the file to check its pixels. Finally they run a
 * scan-complete listener with that path and compare the text of the tip. Storage permissions are
 * granted before each test, and the refusal cases check the tip or toast shown before a usable
 * photo is chosen.
 */
package com.ralrobex.pic_toolslibrary;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;


import com.nicai.caixunhelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.click.MediaScanCompleteListener;

import static com.ralrobex.pic_toolslibrary.Photos.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTools1Test {

    @Before
    public void grant() {
        // Grants both the newer media permission and the older storage ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // The tallest run of consecutive rows holding a non-white pixel.
    static int band(Bitmap b) {
        // The run resets on every row with no ink. For example, rows ink, ink, white, ink give 2.
        // The inner loop stops at the first non-white pixel.
        int best = 0, run = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            boolean ink = false;
            for (int x = 0; x < b.getWidth() && !ink; x++) ink = b.getPixel(x, y) != Color.WHITE;
            run = ink ? run + 1 : 0;
            best = Math.max(best, run);
        }
        return best;
    }

    @Test
    public void watermarkPreviewFollowsTextBarsAndColourThenSaves() throws Exception {
        ToolsWaterMarkActivity a = Robolectric.buildActivity(ToolsWaterMarkActivity.class).setup().get();
        // The cleared-text check at the end shows this photo alone previews all white, so every
        // non-white pixel before that is watermark.
        pick(a, a.binding.pickButton, png("wm", 400, 400, Color.WHITE, Color.WHITE));
        assertEquals(400, shown(a.binding.previewImage).getWidth());

        a.binding.textInput.setText("WATER");
        Bitmap red = shown(a.binding.previewImage);
        // Setting the text alone redraws the preview, which must then have over 100 changed
        // pixels.
        assertTrue(countNot(red, Color.WHITE) > 100);
        // Alpha 128 of red over white: no pixel is pure red; full alpha gives pure red in the strokes.
        assertFalse(has(red, c -> c == Color.RED));
        // Tilted 315 degrees the tiled text crosses every row; upright, it lies in bands as tall as the size.
        assertEquals(400, band(red));
        // Progress 0 sets the text upright, so the bands must be between 10 and 60 rows tall. Size
        // progress 60 must then more than double that height.
        a.binding.rotationSeekBar.setProgress(0);
        int upright = band(shown(a.binding.previewImage));
        assertTrue("" + upright, upright > 10 && upright < 60);
        a.binding.sizeSeekBar.setProgress(60);
        assertTrue("" + band(shown(a.binding.previewImage)), band(shown(a.binding.previewImage)) > upright * 2);
        // Full alpha makes pure red strokes appear.
        a.binding.alphaSeekBar.setProgress(255);
        assertTrue(has(shown(a.binding.previewImage), c -> c == Color.RED));

        a.binding.colorCard.performClick();
        // After blue is picked, no pixel has more red than blue, so no red from the earlier colour
        // remains.
        chooseColour("#0000FF");
        assertEquals(Color.BLUE, a.textColor);
        Bitmap blue = shown(a.binding.previewImage);
        assertTrue(has(blue, c -> c == Color.BLUE));
        assertFalse(has(blue, c -> Color.red(c) > Color.blue(c)));

        // Saving writes under /tools/picwater/, and the decoded file must equal the preview pixel
        // for pixel.
        a.binding.saveButton.performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/tools/picwater/Image-"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertTrue(saved.sameAs(blue));
        // The scan listener shows a tip whose title and message are compared as title|message|.
        scanned(new MediaScanCompleteListener(a, path, 2), path);
        assertEquals("保存成功|已保存到：" + path + "|", tip(a));

        // Clearing the text shows the field error and the unmarked photo.
        a.binding.textInput.setText("");
        // The field error comes from the please_input_shuiying string, and the preview has no
        // non-white pixel left.
        assertEquals(a.getString(R.string.please_input_shuiying), a.binding.textInputLayout.getError());
        assertEquals(0, countNot(shown(a.binding.previewImage), Color.WHITE));
    }

    // Alpha-composites c over a grey background level.
    static int over(int c, int bg) {
        // over(c, 255) - over(c, 0) equals 255 - alpha. So the expected 170 and 127 at x = 5 mean
        // an alpha near 212, and 128 over 42 at x = 35 mean an alpha near 169.
        return (Color.red(c) * Color.alpha(c) + bg * (255 - Color.alpha(c))) / 255;
    }

    @Test
    public void hidePictureBlendsFirstOnWhiteSecondOnBlack() throws Exception {
        PictureHideActivity a = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        View start = a.findViewById(R.id.hide_start);
        // Not an image: refused with the toast; one photo alone does not start the blend.
        pick(a, a.findViewById(R.id.hide_pick_first), Uri.fromFile(new java.io.File(a.getCacheDir(), "none.png")));
        assertEquals("请先选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pick(a, a.findViewById(R.id.hide_pick_first), png("p1", 40, 20, Color.RED, Color.BLACK));
        start.performClick();
        // With only one photo chosen, start shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // The second photo is larger and is scaled to the first one's size.
        pick(a, a.findViewById(R.id.hide_pick_second), png("p2", 80, 40, Color.WHITE, Color.BLUE));
        start.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String path = awaitScan();
        assertTrue(path, path.contains("/工具箱/隐藏图片/Image-"));
        // Progress ends at 100. The output takes the first photo's 40-pixel width and matches the
        // result view.
        assertEquals(100, ((android.widget.ProgressBar) a.findViewById(R.id.progress_bar)).getProgress());
        Bitmap out = BitmapFactory.decodeFile(path);
        assertEquals(40, out.getWidth());
        assertTrue(out.sameAs(shown((android.widget.ImageView) a.findViewById(R.id.hide_result))));
        // Photo 1 greyed and brightened (red 85 -> 170, black -> 128) on white;
        // photo 2 greyed and darkened (white -> 127, blue 85 -> 42) on black.
        int[][] expect = {{5, 170, 127}, {35, 128, 42}};
        for (int[] e : expect) {
            int c = out.getPixel(e[0], 10);
            // Each probed pixel must be grey and within 2 of the expected levels over both white
            // and black.
            assertEquals(e[1], over(c, 255), 2);
            assertEquals(e[2], over(c, 0), 2);
            assertTrue(isGrey(c));
        }
        // Both flags are true again after the run.
        assertTrue(a.canProcess && a.notProcessing);
        // The scanner's own thread hands the loading dialog to the UI thread to close.
        androidx.appcompat.app.AlertDialog loading = app.util.DialogUtils.loadingDialog;
        boolean[] onMain = {false};
        // The replacement records whether dismiss runs on the main looper and then dismisses the
        // real dialog, so the later isShowing check still holds.
        app.util.DialogUtils.loadingDialog = new androidx.appcompat.app.AlertDialog(a, 0) {
            @Override public void dismiss() { onMain[0] = android.os.Looper.myLooper() == android.os.Looper.getMainLooper(); loading.dismiss(); }
        };
        scanned(new app.click.BlendSaveScanListener(new app.click.PictureBlendThread(a), path), path);
        assertTrue(onMain[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("保存成功|已保存到：" + path + "|", tip(a));
    }

    @Test
    public void divideBlendCapsChannelsAtWhite() {
        int[] out = new int[1];
        Bitmap source = Bitmap.createBitmap(new int[]{Color.rgb(200, 100, 50)}, 1, 1, Bitmap.Config.ARGB_8888);
        // New below the source, above it, and zero.
        new app.util.DivideChannelFilter(source, out, 1).apply(0, 0, 255, 100, 200, 0);
        assertEquals(Color.rgb(255, 127, 255), out[0]);
    }

    @Test
    public void greyCopySavedAfterRefusalWithoutPhoto() throws Exception {
        PictureGreyActivity a = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        View save = a.findViewById(R.id.grey_save);
        // Saving with no photo shows the tip and no loading dialog.
        save.performClick();
        assertEquals("温馨提示|请先选择图片|", tip(a));
        assertNull(ShadowDialog.getLatestDialog());
        pick(a, a.findViewById(R.id.grey_pick), png("g", 20, 10, Color.RED, Color.BLUE));
        save.performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/jicheng/图片转黑白/Image-"));
        Bitmap out = BitmapFactory.decodeFile(path);
        // Luminance: red 0.213, blue 0.072 of 255.
        assertEquals(54, Color.red(out.getPixel(2, 5)), 2);
        assertEquals(18, Color.red(out.getPixel(17, 5)), 2);
        assertTrue(isGrey(out.getPixel(2, 5)) && isGrey(out.getPixel(17, 5)));
        scanned(new MediaScanCompleteListener(a, path, 1), path);
        assertEquals("保存成功|已保存到：" + path + "|", tip(a));
    }

    @Test
    public void solidColourPictureOfChosenSizeSaved() throws Exception {
        ColorPictureActivity a = Robolectric.buildActivity(ColorPictureActivity.class).setup().get();
        // The seek bar progress is the pixel size, shown as "30 × 20". Both the preview and the
        // saved file are solid green at that size.
        a.widthSeekBar.setProgress(30);
        a.heightSeekBar.setProgress(20);
        assertEquals("30 × 20", ((android.widget.TextView) a.findViewById(R.id.color_size_text)).getText().toString());
        a.colorCard.performClick();
        chooseColour("#00FF00");
        Bitmap shown = shown(a.imageView);
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(0, countNot(shown, Color.GREEN));
        a.findViewById(R.id.color_save).performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/纯色图制作/Image-"));
        Bitmap out = BitmapFactory.decodeFile(path);
        assertEquals(20, out.getHeight());
        assertEquals(0, countNot(out, Color.GREEN));
        scanned(new MediaScanCompleteListener(a, path, 0), path);
        assertEquals("保存成功|已保存到：" + path + "|", tip(a));
    }

    @Test
    public void compressWritesSmallerJpegAtLowerQualityAndOpensFolder() throws Exception {
        PCCompressActivity a = Robolectric.buildActivity(PCCompressActivity.class).setup().get();
        View start = a.findViewById(R.id.compress_start);
        start.performClick();
        assertEquals("温馨提示|请选择图片|", tip(a));
        // Seeded random noise is repeatable and compresses poorly, so a change in quality changes
        // the file size clearly.
        java.util.Random r = new java.util.Random(1);
        pick(a, a.findViewById(R.id.compress_pick), png("c", 120, 80, (x, y) -> 0xFF000000 | r.nextInt(0xFFFFFF)));
        long[] sizes = new long[2];
        int[] qualities = {90, 10};
        for (int i = 0; i < 2; i++) {
            a.binding.qualitySeekBar.setProgress(qualities[i]);
            start.performClick();
            // Each run writes to filesDir/toolsbox/compress/ under the source file's name, so the
            // second run replaces the first. The size is read right after each run.
            java.io.File out = new java.io.File(a.getFilesDir(), "toolsbox/compress/" + a.sourceFile.getName());
            assertEquals(out, a.outputFile);
            sizes[i] = out.length();
            assertEquals("Size : " + a.formatSize(sizes[i]), a.binding.sizeText.getText().toString());
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(out.getPath(), o);
            assertEquals("image/jpeg", o.outMimeType);
            assertEquals(120, o.outWidth);
        }
        // Quality 10 must give less than half the size produced at quality 90.
        assertTrue(sizes[0] + " " + sizes[1], sizes[1] < sizes[0] / 2);
        assertTrue(tip(a).startsWith("压缩成功|已保存到："));
        android.content.Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/*", open.getType());
        assertTrue(open.getData().getPath().endsWith("/toolsbox/compress"));
        assertTrue(a.getPackageManager().resolveContentProvider(open.getData().getAuthority(), 0).grantUriPermissions);
    }
}
