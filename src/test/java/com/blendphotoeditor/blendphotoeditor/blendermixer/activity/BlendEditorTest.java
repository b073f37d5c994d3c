/*
 * Drives the blend editor through its real activities: the menu, the first page that picks, crops
 * and blends photos, the second page with filters, text, stickers and saving, and the creations
 * list and viewer. Pages are chained by taking the intent a page started from its shadow, building
 * the next activity from it and feeding its result back with receiveResult. Pictures and paths
 * pass between pages through static fields, which are reset before each test. Helpers make solid
 * bitmaps, write PNGs, compare colours with a tolerance and collect views from a tree.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.ColorPicker;
import com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker.SVBar;
import com.nicai.caixunhelper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendEditorTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void reset() {
        // These fields are static, so without clearing them a bitmap or path left by one test
        // would be seen by the next test in the same process.
        FirstEditPageActivity.croppedBitmap = FirstEditPageActivity.drawingCache = FirstEditPageActivity.sourceBitmap = null;
        SecondEditPageActivity.pendingTextBitmap = null;
        MyCreationListPageActivity.creationPaths.clear();
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * mkdirs lets the PNG go into a directory that does not exist yet. PNG is lossless, so the
     * decoded pixels equal the source.
     */
    private static File png(File f, Bitmap b) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /**
     * Shifts of 0, 8, 16 and 24 check blue, green, red and alpha separately, each within 3 to
     * absorb blending rounding. For example, 0xFFBF0040 against 0xFFC00041 passes, and a failure
     * message shows the actual colour in hex.
     */
    private static void assertColor(int want, int got) {
        for (int s = 0; s < 32; s += 8) {
            assertEquals(Integer.toHexString(got), (want >> s) & 255, (got >> s) & 255, 3);
        }
    }

    /**
     * Throws ClassCastException if the view holds anything other than a BitmapDrawable.
     */
    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /**
     * Matches the exact ARGB value with no tolerance, so only pixels of exactly that colour are
     * counted.
     */
    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, y) == color) n++;
        return n;
    }

    /**
     * Dispatches only ACTION_DOWN at view-local coordinates; no move or up event follows.
     */
    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * Walks depth-first with each parent before its children, so the list follows layout order and
     * the tests pick thumbnails by that index.
     */
    private static void views(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** Page 2 as page 1's Next leaves it: the blended picture in drawingCache. */
    private static SecondEditPageActivity page2(Bitmap picture) {
        // setup takes the activity through create, start and resume with drawingCache already set.
        // Idling the main looper then runs the work the page posted.
        FirstEditPageActivity.drawingCache = picture;
        SecondEditPageActivity p2 = Robolectric.buildActivity(SecondEditPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return p2;
    }

    @Test
    public void menuOpensEditorAndCreations() {
        MainActivityNew menu = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Each button is checked by the class of the next started intent, and the menu itself
        // stays open.
        menu.findViewById(R.id.btnStartEditor).performClick();
        assertEquals(FirstEditPageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnMyCreation).performClick();
        assertEquals(MyCreationListPageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.isFinishing());
    }

    /** Photo tab: pick, crop, into the current layer. */
    private void pickInto(FirstEditPageActivity p1, File photo) {
        // Four hand-offs happen in order. The photo tab requests GET_CONTENT, and the file URI
        // returned as its result makes page 1 request the crop page. That page is built from the
        // request and Done is pressed. Its result code and intent are fed back, and the looper is
        // idled so page 1's posted work runs.
        p1.photoTabButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(p1).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(p1).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(p1).getNextStartedActivityForResult();
        CropImagePageActivity cp = Robolectric.buildActivity(CropImagePageActivity.class, crop.intent).setup().get();
        cp.findViewById(R.id.done).performClick();
        assertTrue(cp.isFinishing());
        shadowOf(p1).receiveResult(crop.intent, shadowOf(cp).getResultCode(), shadowOf(cp).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void firstPagePicksCropsBlendsAndHandsOn() throws Exception {
        grant();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        FirstEditPageActivity p1 = Robolectric.buildActivity(FirstEditPageActivity.class).setup().get();
        pickInto(p1, png(new File(dir, "red.png"), solid(40, 30, Color.RED)));
        assertEquals(40, shown(p1.imageView).getWidth());
        assertColor(Color.RED, shown(p1.imageView).getPixel(5, 5));
        // The 40×30 photo fills the container's width, and the height follows the aspect ratio:
        // with a maxImageSize of 600 the container is 600 × 30 / 40 = 450 tall.
        assertEquals(p1.maxImageSize, p1.imageContainer.getWidth());
        assertEquals(p1.maxImageSize * 30 / 40, p1.imageContainer.getHeight());

        // Blend mode "1" sends the next pick to blendView, while imageView keeps the red photo.
        p1.blendTabButton.performClick();
        assertEquals("1", p1.layerMode);
        assertEquals(View.VISIBLE, p1.opacityBar.getVisibility());
        pickInto(p1, png(new File(dir, "blue.png"), solid(40, 30, Color.BLUE)));
        assertColor(Color.RED, shown(p1.imageView).getPixel(5, 5));
        assertColor(Color.BLUE, shown(p1.blendView).getPixel(5, 5));
        p1.opacityBar.setProgress(64);

        p1.findViewById(R.id.next).performClick();
        assertEquals(SecondEditPageActivity.class.getName(), shadowOf(p1).getNextStartedActivity().getComponent().getClassName());
        Bitmap blended = FirstEditPageActivity.drawingCache;
        assertEquals(p1.imageContainer.getWidth(), blended.getWidth());
        // Progress 64 weights blue by 64/255, so the centre is 255 - 64 = 191 red and 64 blue.
        // drawingCache carries this picture to page 2 at the container's width.
        assertColor(Color.rgb(191, 0, 64), blended.getPixel(blended.getWidth() / 2, blended.getHeight() / 2));

        // Back in background mode "0", the opacity bar is hidden.
        p1.bgTabButton.performClick();
        assertEquals("0", p1.layerMode);
        assertEquals(View.GONE, p1.opacityBar.getVisibility());
    }

    @Test
    public void photoTabWithoutPermissionExplainsThenRefuses() {
        // Without the write permission, the photo tab first shows a reason dialog. Declining shows
        // a toast that names the denied permission, and no picker is started.
        FirstEditPageActivity p1 = Robolectric.buildActivity(FirstEditPageActivity.class).setup().get();
        p1.photoTabButton.performClick();
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        reason.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("这些权限被拒绝: [" + WRITE + "]", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(p1).getNextStartedActivityForResult());
    }

    @Test
    public void filterStripHas17AndPickChangesPicture() {
        int c = Color.rgb(200, 100, 50);
        SecondEditPageActivity p2 = page2(solid(60, 40, c));
        p2.findViewById(R.id.tab2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, p2.filterPanel.getVisibility());
        assertEquals(17, p2.filterBitmaps.size());
        // The thumbnail side scales 200 pixels on a 1080-wide screen, so a 540-wide screen gives
        // 100.
        int side = p2.screenWidth * 200 / 1080;
        assertEquals(side, p2.filterBitmaps.get(0).getWidth());
        // Thumbnail 0 keeps the source colour. Thumbnails 1 to 16 must each change pixel (1,1) to
        // a colour that no other filter gave.
        assertColor(c, p2.filterBitmaps.get(0).getPixel(1, 1));
        List<Integer> looks = new ArrayList<>();
        for (int i = 1; i < 17; i++) {
            int px = p2.filterBitmaps.get(i).getPixel(1, 1);
            assertNotEquals("filter " + i, c, px);
            assertFalse("filter " + i + " repeats", looks.contains(px));
            looks.add(px);
        }
        List<View> thumbs = new ArrayList<>();
        views(p2.filterList, ImageView.class, thumbs);
        assertEquals(17, thumbs.size());
        thumbs.get(3).performClick();
        // Filter 3 inverts each channel: 255 - 200, 255 - 100 and 255 - 50 give 55, 155 and 205.
        // The source bitmap stays untouched, so thumbnail 0 restores the picture.
        assertColor(Color.rgb(55, 155, 205), shown(p2.mainImage).getPixel(10, 10));
        assertColor(c, FirstEditPageActivity.sourceBitmap.getPixel(10, 10));
        thumbs.get(0).performClick();
        assertColor(c, shown(p2.mainImage).getPixel(10, 10));
        p2.findViewById(R.id.tab1).performClick();
        // Tab 1 hides the filter strip again.
        assertEquals(View.GONE, p2.filterPanel.getVisibility());
    }

    @Test
    public void addTextWithFontAndColourOverlaysPage2() {
        SecondEditPageActivity p2 = page2(solid(200, 120, Color.WHITE));
        p2.findViewById(R.id.tab3).performClick();
        ShadowActivity.IntentForResult req = shadowOf(p2).getNextStartedActivityForResult();
        assertEquals(p2.requestCodeAddText, req.requestCode);
        AddTextPageActivity at = Robolectric.buildActivity(AddTextPageActivity.class, req.intent).setup().get();
        // Pressing Done with no text only shows the Enter_Text toast and keeps the page open.
        at.findViewById(R.id.done).performClick();
        assertEquals(at.getString(R.string.Enter_Text), ShadowToast.getTextOfLatestToast());
        assertFalse(at.isFinishing());

        at.textInput.setText("Hi");
        at.findViewById(R.id.fontBtn).performClick();
        ListView fonts = at.fontListView;
        assertEquals(Arrays.asList("DejaVuSansMono-Oblique.ttf"), Arrays.asList(at.fontNames));
        // The single font asset is chosen at position 0. Its typeface goes onto the input field,
        // and the font dialog closes.
        fonts.performItemClick(null, 0, 0);
        assertNotSame(Typeface.DEFAULT, at.typeface);
        assertTrue(at.textInput.getTypeface() == at.typeface);
        assertFalse(at.fontDialog.isShowing());

        at.findViewById(R.id.colorBtn).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        SVBar sv = colors.findViewById(R.id.svbar);
        ColorPicker picker = colors.findViewById(R.id.picker);
        // A down event at the middle of the SV bar and one at the picker's left edge, at half its
        // height, must give pure cyan once OK is pressed.
        touch(sv, sv.getWidth() / 2f, sv.getHeight() / 2f);
        touch(picker, 0, picker.getHeight() / 2f);
        colors.findViewById(R.id.ok).performClick();
        assertEquals(Color.CYAN, at.textColor);
        assertEquals(Color.CYAN, at.textInput.getCurrentTextColor());
        assertFalse(colors.isShowing());

        at.findViewById(R.id.done).performClick();
        assertTrue(at.isFinishing());
        // The text picture reaches page 2 through this static field. The result intent is passed
        // as null, and page 2 still adds the overlay.
        Bitmap text = SecondEditPageActivity.pendingTextBitmap;
        assertTrue(count(text, Color.CYAN) > 0);
        shadowOf(p2).receiveResult(req.intent, shadowOf(at).getResultCode(), null);
        // The edit area holds the picture plus one overlay child at index 1, which is drawn with
        // cyan pixels.
        assertEquals(2, p2.editArea.getChildCount());
        assertTrue(count(shown((ImageView) p2.editArea.getChildAt(1)), Color.CYAN) > 0);
    }

    @Test
    public void stickerPickOverlaysPage2AndCloseAddsNothing() throws Exception {
        SecondEditPageActivity p2 = page2(solid(200, 120, Color.WHITE));
        p2.findViewById(R.id.tab4).performClick();
        ShadowActivity.IntentForResult req = shadowOf(p2).getNextStartedActivityForResult();
        assertEquals(p2.requestCodeSticker, req.requestCode);
        GetAllStickerActivity st = Robolectric.buildActivity(GetAllStickerActivity.class, req.intent).setup().get();
        // Close returns a result that adds no overlay. The page is then rebuilt from the same
        // request for the second attempt.
        st.findViewById(R.id.close).performClick();
        shadowOf(p2).receiveResult(req.intent, shadowOf(st).getResultCode(), shadowOf(st).getResultIntent());
        assertEquals(1, p2.editArea.getChildCount());

        st = Robolectric.buildActivity(GetAllStickerActivity.class, req.intent).setup().get();
        GridView grid = st.findViewById(R.id.stickerGrid);
        assertEquals(4, grid.getAdapter().getCount());
        // Position 1 of the four stickers returns its asset name in the "sticker" extra. The
        // overlay is scaled to a quarter of the screen width, and its centre pixel matches the
        // centre of the asset.
        grid.performItemClick(null, 1, 1);
        String sticker = shadowOf(st).getResultIntent().getStringExtra("sticker");
        assertEquals(st.stickers.get(1), sticker);
        shadowOf(p2).receiveResult(req.intent, shadowOf(st).getResultCode(), shadowOf(st).getResultIntent());
        assertEquals(2, p2.editArea.getChildCount());
        Bitmap asset;
        try (InputStream in = st.getAssets().open(sticker)) {
            asset = BitmapFactory.decodeStream(in);
        }
        Bitmap over = shown((ImageView) p2.editArea.getChildAt(1));
        assertEquals(p2.screenWidth / 4, over.getWidth());
        assertColor(asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2), over.getPixel(over.getWidth() / 2, over.getHeight() / 2));
    }

    @Test
    public void saveWritesTheEditedPictureIntoCreations() {
        // A tall 60×400 picture checks that the saved file keeps its full size and that the filter
        // reaches the bottom: pixel (30,390) is inverted just like the top.
        SecondEditPageActivity p2 = page2(solid(60, 400, Color.rgb(200, 100, 50)));
        p2.findViewById(R.id.tab2).performClick();
        ShadowLooper.idleMainLooper();
        List<View> thumbs = new ArrayList<>();
        views(p2.filterList, ImageView.class, thumbs);
        thumbs.get(3).performClick();
        ShadowLooper.idleMainLooper();
        p2.findViewById(R.id.save).performClick();
        // The folder name appears twice in the path. Exactly one file must exist there, and the
        // toast must name it.
        File[] saved = new File(p2.getExternalFilesDir(SecondEditPageActivity.FOLDER_NAME), SecondEditPageActivity.FOLDER_NAME).listFiles();
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getAbsolutePath()));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(60, png.getWidth());
        assertEquals(400, png.getHeight());
        assertColor(Color.rgb(55, 155, 205), png.getPixel(30, 390));
    }

    @Test
    public void creationsListNewestFirstViewAndDelete() throws Exception {
        grant();
        // Creates three PNGs and a subdirectory. The timestamps make z_new the newest and a_old
        // the oldest, so the list order comes from modification time, not from the names.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(SecondEditPageActivity.FOLDER_NAME), SecondEditPageActivity.FOLDER_NAME);
        File old = png(new File(dir, "a_old.png"), solid(8, 8, Color.RED));
        File temp = png(new File(dir, "blend_temp.png"), solid(8, 8, Color.GREEN));
        File fresh = png(new File(dir, "z_new.png"), solid(8, 8, Color.BLUE));
        new File(dir, "sub").mkdir();
        old.setLastModified(1_000_000);
        fresh.setLastModified(3_000_000);
        temp.setLastModified(2_000_000);

        MyCreationListPageActivity list = Robolectric.buildActivity(MyCreationListPageActivity.class).setup().get();
        assertEquals(Arrays.asList(fresh.getAbsolutePath(), old.getAbsolutePath()), MyCreationListPageActivity.creationPaths);
        // blend_temp.png is deleted on loading and never listed, and the subdirectory is not
        // listed either, which leaves two items.
        assertFalse(temp.exists());
        GridView grid = list.findViewById(R.id.creationGrid);
        assertEquals(2, grid.getAdapter().getCount());

        // Item 0, the newest, opens the viewer from the started intent. Cancelling the delete
        // prompt keeps both the file and the viewer. Submitting removes the file, closes the
        // viewer and drops the path from the shared list.
        grid.performItemClick(null, 0, 0);
        MyCreationViewPageActivity view = Robolectric.buildActivity(MyCreationViewPageActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertColor(Color.BLUE, shown(view.findViewById(R.id.creationImage)).getPixel(2, 2));
        view.findViewById(R.id.delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(fresh.exists());
        assertFalse(view.isFinishing());

        view.findViewById(R.id.delete).performClick();
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.submit).performClick();
        assertFalse(fresh.exists());
        assertTrue(view.isFinishing());
        assertEquals(Arrays.asList(old.getAbsolutePath()), MyCreationListPageActivity.creationPaths);
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }
}
