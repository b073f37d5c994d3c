/*
 * Robolectric tests, with native graphics, for the photo tools: pixelate, sketch, low-poly, blur,
 * text overlay and the nine-tile split. Each test first taps the action with no photo and checks
 * the tip banner. It then feeds a generated PNG through the gallery picker with the Photos helpers
 * and waits for the background work by polling the loading dialog or the scanner's saved paths.
 * Finally it checks pixels of the shown bitmap against values worked out from the input. Where a
 * tool saves, the file handed to the media scanner must decode to the same pixels that are shown.
 */
package com.ralrobex.pic_toolslibrary;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nicai.caixunhelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.click.LowPolySaveScanListener;
import app.scan.SavedImageScanListener;

import static com.ralrobex.pic_toolslibrary.Photos.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTools2Test {
    /**
     * Banner text as tip() joins it: title and message, each followed by '|'. It is shown when a
     * tool runs before any photo is picked.
     */
    static final String NO_PHOTO = "温馨提示|请先选择图片|";

    @Before
    public void grant() {
        // Granted before each test so the picker and the saves pass their permission checks. Both
        // the newer media permission and the older storage pair are granted, so whichever one a
        // tool asks for is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pixelateAveragesBlocksSizedByTheBar() throws Exception {
        PicturePixelActivity a = Robolectric.buildActivity(PicturePixelActivity.class).setup().get();
        View run = a.findViewById(R.id.pixel_run);
        // With no photo yet, run only shows the tip and no work starts.
        run.performClick();
        assertEquals(NO_PHOTO, tip(a));
        // The colour (2x, 0, 2y) makes the mean of every block exactly predictable.
        pick(a, a.findViewById(R.id.pixel_pick), png("px", 100, 100, (x, y) -> Color.rgb(2 * x, 0, 2 * y)));
        ((SeekBar) a.findViewById(R.id.pixel_seek)).setProgress(100);
        run.performClick();
        // Run both processes and saves, so the saved path shows up at the scanner. The loading
        // dialog is then awaited before the toast and the image are read.
        String path = awaitScan();
        awaitLoading();
        assertTrue(path, path.contains("/工具箱/图片像素化/Image-"));
        assertEquals("已保存到：" + path, ShadowToast.getTextOfLatestToast());
        Bitmap out = BitmapFactory.decodeFile(path);
        // Block side 100 * 100 / 1000 = 10: the block at x 10..19, y 20..29 is its mean colour.
        for (int[] p : new int[][]{{10, 20}, {19, 29}, {15, 25}}) assertEquals(Color.rgb(29, 0, 49), out.getPixel(p[0], p[1]));
        // The block at the origin covers x and y 0..9, so red and blue both average 2 * 4.5 = 9.
        assertEquals(Color.rgb(9, 0, 9), out.getPixel(0, 0));
        // The picture on screen is pixel for pixel the saved one.
        assertTrue(out.sameAs(shown((ImageView) a.findViewById(R.id.pixel_image))));
    }

    @Test
    public void sketchDrawsTheEdgeAndSaves() throws Exception {
        PictureSketchActivity a = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        View save = a.findViewById(R.id.sketch_save);
        save.performClick();
        assertEquals(NO_PHOTO, tip(a));
        // 60 x 40, white for x < 30 and black from 30 on, so the only edge lies between columns 29
        // and 30.
        pick(a, a.findViewById(R.id.sketch_pick), png("sk", 60, 40, Color.WHITE, Color.BLACK));
        // Unlike pixelate, picking alone starts the sketch; no run tap is needed.
        awaitLoading();
        Bitmap sketch = shown(a.binding.resultImage);
        // Flat areas of either colour turn white; the dark side of the edge becomes the pencil line.
        for (int x : new int[]{0, 29, 59}) assertEquals(Color.WHITE, sketch.getPixel(x, 20));
        assertEquals(Color.BLACK, sketch.getPixel(30, 20));
        save.performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/噬心工具箱/图片转素描图/Image-"));
        // The saved file matches what is shown.
        assertTrue(BitmapFactory.decodeFile(path).sameAs(sketch));
        // Plays the scanner's callback; the listener then closes the loading dialog and shows the
        // success tip with the path.
        scanned(new SavedImageScanListener(a, path), path);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("保存成功|已保存到：" + path + "|", tip(a));
    }

    @Test
    public void lowPolyFillsTrianglesThenSaves() throws Exception {
        PictureLowPolyActivity a = Robolectric.buildActivity(PictureLowPolyActivity.class).setup().get();
        View run = a.findViewById(R.id.low_poly_run), save = a.findViewById(R.id.low_poly_save);
        run.performClick();
        assertEquals(NO_PHOTO, tip(a));
        save.performClick();
        // Saving before any result gives its own tip, whose title is empty, hence the leading '|'.
        assertEquals("|请先选择或者生成图片|", tip(a));
        // Left half a red ramp, right half flat blue.
        pick(a, a.findViewById(R.id.low_poly_pick), png("lp", 200, 100, (x, y) -> x < 100 ? Color.rgb(x * 2, 0, 0) : Color.BLUE));
        run.performClick();
        awaitLoading();
        // The activity keeps its result in this field and shows that same object.
        Bitmap out = a.bitmap;
        assertSame(out, shown(a.imageView));
        int flat = 0;
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                int c = out.getPixel(x, y);
                // No hole in the triangulation (anti-aliased seams may leave 254).
                assertTrue("hole at " + x + "," + y, Color.alpha(c) >= 250);
                // Past x = 110 every pixel must stay pure blue. The 10 px margin from the seam at
                // 100 leaves room for triangles that span both halves.
                if (x > 110) assertEquals(0x0000FF, c & 0xFFFFFF);
                // Counts horizontally equal neighbours in the ramp, where x + 1 stays at or below
                // 90 and so inside the red half.
                if (x < 90 && c == out.getPixel(x + 1, y)) flat++;
            }
        }
        // The ramp changes every column (a copy would give none); one colour per triangle makes many neighbours equal.
        assertTrue("" + flat, flat > 90 * 100 * 4 / 10);
        // A second run on the same photo is refused with a tip asking for a new pick.
        run.performClick();
        assertEquals("温馨提示|请重新选择图片|", tip(a));
        save.performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/工具箱/低多边形/Image-"));
        // The saved file holds exactly the low-poly result.
        assertTrue(BitmapFactory.decodeFile(path).sameAs(out));
        scanned(new LowPolySaveScanListener(a, path), path);
        // This success tip has no colon after the saved-to text, unlike the sketch tool's tip.
        assertEquals("保存成功|已保存到" + path + "|", tip(a));
    }

    @Test
    public void blurSpreadsTheEdgeOnly() throws Exception {
        ToolsPictureBlurActivity a = Robolectric.buildActivity(ToolsPictureBlurActivity.class).setup().get();
        View run = a.findViewById(R.id.blur_run);
        run.performClick();
        assertEquals(NO_PHOTO, tip(a));
        // 120 x 60, black for x < 60 and white from 60, so the edge lies between columns 59 and
        // 60.
        pick(a, a.findViewById(R.id.blur_pick), png("bl", 120, 60, Color.BLACK, Color.WHITE));
        run.performClick();
        awaitLoading();
        Bitmap out = shown(a.imageView);
        // Ten pixels either side of the edge stay pure, so the blur reaches less than that far.
        assertEquals(Color.BLACK, out.getPixel(50, 30));
        assertEquals(Color.WHITE, out.getPixel(70, 30));
        // Across the edge the red channel must never fall: a smooth ramp from black to white with
        // no ringing.
        int last = -1;
        for (int x = 50; x <= 70; x++) {
            int v = Color.red(out.getPixel(x, 30));
            assertTrue(v >= last);
            last = v;
        }
        // Column 59, just on the dark side, must sit well inside the grey range, between 60 and
        // 195.
        int mid = Color.red(out.getPixel(59, 30));
        assertTrue("" + mid, mid > 60 && mid < 195);
    }

    @Test
    public void textRenderedCentredInChosenColourAndSize() throws Exception {
        PictureTextActivity a = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        View run = a.findViewById(R.id.text_run);
        run.performClick();
        // Empty text is caught by the input layout's error before the photo check runs.
        assertEquals("请输入文字内容", a.binding.textLayout.getError());
        a.binding.textEdit.setText("HI");
        run.performClick();
        assertEquals(NO_PHOTO, tip(a));
        // The picture is all black, so any red pixel can only come from the text.
        pick(a, a.findViewById(R.id.text_pick), png("tx", 200, 100, Color.BLACK, Color.BLACK));
        a.binding.colorCard.performClick();
        // Opens the colour dialog from the card and picks pure red.
        chooseColour("#FF0000");
        int[] heights = new int[2];
        int[] sizes = {10, 40};
        Bitmap out = null;
        for (int i = 0; i < 2; i++) {
            // The seek bar sets the text size, first 10 and then 40.
            a.binding.sizeSeekBar.setProgress(sizes[i]);
            run.performClick();
            awaitLoading();
            out = shown(a.binding.imageView);
            // Bounding box of the red pixels over the whole picture.
            int left = 200, right = -1, top = 100, bottom = -1;
            for (int x = 0; x < 200; x++)
                for (int y = 0; y < 100; y++)
                    if (out.getPixel(x, y) == Color.RED) {
                        left = Math.min(left, x); right = Math.max(right, x);
                        top = Math.min(top, y); bottom = Math.max(bottom, y);
                    }
            // left + right near 199 puts the horizontal midpoint within 2 px of the centre, 99.5.
            assertTrue(left + " " + right, Math.abs(left + right - 199) <= 4);
            // Vertical centring is held to within 5 px of 49.5.
            assertTrue(top + " " + bottom, Math.abs(top + bottom - 99) <= 10);
            heights[i] = bottom - top;
        }
        // Four times the size must give more than twice the height.
        assertTrue(heights[0] + " " + heights[1], heights[1] > heights[0] * 2);
        // Each run saves, so the last toast names the file from the size-40 run.
        String text = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(text, text.startsWith("已保存到：") && text.contains("/工具箱/图片加文字/Image-"));
        // Skipping the 5 characters of the prefix leaves the path.
        assertTrue(BitmapFactory.decodeFile(text.substring(5)).sameAs(out));
    }

    @Test
    public void nineGridSplitsIntoTilesOrShowsError() throws Exception {
        PictureNineActivity a = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.WHITE, Color.GRAY, Color.BLACK};
        // Nine solid 100 px cells in row-major order, so tile i should be the single colour
        // colours[i].
        pick(a, a.findViewById(R.id.nine_pick), png("nine", 300, 300, (x, y) -> colours[y / 100 * 3 + x / 100]));
        // This tool shows its own loading view instead of the shared dialog.
        await(() -> a.loadingView.getVisibility() == View.GONE);
        for (int i = 0; i < 9; i++) {
            ImageView tile = a.thumbnails.get(i);
            assertEquals(View.VISIBLE, tile.getVisibility());
            Bitmap b = shown(tile);
            // Tiles are 667/2049 of the side, 24/2049 apart: 97 px at 0, 100 and 200.
            assertEquals(97, b.getWidth());
            // Each tile is entirely one colour, so no cut crosses a cell border.
            assertEquals(0, countNot(b, colours[i]));
        }
        // A usable picture leaves the error view hidden.
        assertEquals(View.GONE, a.errorView.getVisibility());
        // Too small to cut: the error view shows.
        pick(a, a.findViewById(R.id.nine_pick), png("tiny", 2, 2, Color.RED, Color.RED));
        // Waits for the error view itself; the loading view must then be gone too, and no bitmap
        // is kept.
        await(() -> a.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertNull(a.loader.bitmap);
    }
}
