/*
 * Drives the small tool screens under Robolectric and checks what the user would see: rendered
 * pixels, started intents, clipboard text and toasts. Each test builds its activity with setup(),
 * acts through clicks or synthetic touches, then reads the results through screen, leftmost and
 * clip or through the activity's shadow. The LED test passes the captured intent on to a second
 * activity so that screen gets exactly the extras the first one sent. The draw and avatar tests
 * save an image, wait for its path, decode it, and finally run a scan listener so the completion
 * tip can be checked.
 */
package com.ralrobex.smalltoolslibrary;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.Date;

import app.click.MediaScanCompleteListener;
import app.util.StorageUtils;

import static com.ralrobex.pic_toolslibrary.Photos.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode makes Canvas drawing produce real pixels, so the getPixel and leftmost
 * checks below compare actual rendered colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallToolsTest {

    /**
     * Draws v into a new ARGB_8888 bitmap of v's current size. v must already be laid out, because
     * a zero width or height makes createBitmap throw. Each call runs a full draw pass, and the
     * LED test depends on that to move its animation forward one frame at a time.
     */
    static Bitmap screen(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    // Leftmost column holding colour c, or -1.
    static int leftmost(Bitmap b, int c) {
        // Checks columns from left to right and, within each column, from top to bottom, so the
        // first match is the smallest x. A pixel must equal c exactly, alpha included, so blended
        // edge pixels do not count.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == c) return x;
        return -1;
    }

    /**
     * Returns the text of the first clip item. If nothing was copied, getPrimaryClip gives null,
     * so the test fails with an exception rather than an assertion message.
     */
    static String clip(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void ledShowsTextScrollingInChosenColours() {
        LedActivity a = Robolectric.buildActivity(LedActivity.class).setup().get();
        View start = a.findViewById(R.id.led_start);
        // Start with an empty text field must only show the prompt toast; the assertNull below
        // confirms that no activity was started.
        start.performClick();
        assertEquals("请输入文本内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.binding.textEdit.setText("LED");
        a.binding.bgColorCard.performClick();
        chooseColour("#0000FF");
        a.binding.colorCard.performClick();
        chooseColour("#FFFF00");
        a.binding.sizeSeekBar.setProgress(30);
        a.binding.speedSeekBar.setProgress(10);
        start.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Led1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("LED", next.getStringExtra("nr"));
        // The colour extras arrive as #AARRGGBB strings, so the picked #0000FF comes back as
        // #FF0000FF with full alpha added in front.
        assertEquals("#FF0000FF", next.getStringExtra("bjys"));
        assertEquals("#FFFFFF00", next.getStringExtra("wzys"));
        // The size bar's 30 arrives under sd. The speed bar's 10 is checked only in full-height
        // mode, where it arrives under dx.
        assertEquals(30, next.getIntExtra("sd", 0));
        Activity led = Robolectric.buildActivity(Led1Activity.class, next).setup().get();
        View board = led.getWindow().getDecorView();
        Bitmap frame = null;
        // The text enters from the right edge, 1 + 10 px a frame.
        for (int i = 0; i < 12; i++) frame = screen(board);
        // After twelve draw passes the yellow text must have moved in from the right, so its
        // leftmost column is above 0.
        int x = leftmost(frame, Color.YELLOW);
        assertTrue("" + x, x > 0);
        // The pixel at (1, height - 2) sits in the bottom-left corner, away from the text, so it
        // must show the chosen blue background.
        assertEquals(Color.BLUE, frame.getPixel(1, board.getHeight() - 2));
        // One more frame moves the text left by 11 px, allowing 1 px of tolerance. For example, if
        // x is 200, the next leftmost yellow column must be between 188 and 190.
        assertEquals(x - 11, leftmost(screen(board), Color.YELLOW), 1);

        // Full-height mode: the other display, without the size.
        ((TextView) a.findViewById(R.id.led_mode_full)).performClick();
        // The text and colours are still set from above, so this click goes straight through to
        // the full-height display.
        start.performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(Led2Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("sd"));
        assertEquals(10, next.getIntExtra("dx", 0));
    }

    @Test
    public void morseEncodesCopiesAndRefusesEmpty() {
        MorseCodeActivity a = Robolectric.buildActivity(MorseCodeActivity.class).setup().get();
        View encode = a.findViewById(R.id.morse_encode);
        encode.performClick();
        assertEquals("请输入文本内容", a.binding.inputLayout.getError());
        assertNotEquals(View.VISIBLE, a.binding.resultLayout.getVisibility());
        // The input has leading, trailing and doubled spaces. Letters come out separated by single
        // spaces and words by " / ", with no empty word from the double space. Lowercase h and i
        // encode the same as capitals.
        a.binding.inputEdit.setText(" SOS  hi ");
        encode.performClick();
        assertEquals(View.VISIBLE, a.binding.resultLayout.getVisibility());
        assertEquals("... --- ... / .... ..", a.binding.resultText.getText().toString());
        // The second encode button; unknown characters become "?".
        a.binding.inputEdit.setText("a1.é");
        a.findViewById(R.id.morse_encode_top).performClick();
        // The mapping is a → .-, 1 → .----, . → .-.-.-, and é becomes "?", which itself encodes as
        // ..--.. .
        assertEquals(".- .---- .-.-.- ..--..", a.binding.resultText.getText().toString());
        a.findViewById(R.id.morse_copy).performClick();
        assertEquals(".- .---- .-.-.- ..--..", clip(a));
        assertEquals("|已成功将内容复制到剪切板|", tip(a));
    }

    @Test
    public void specialTextStylesCopyAndReset() {
        SpecialTextActivity a = Robolectric.buildActivity(SpecialTextActivity.class).setup().get();
        View convert = a.findViewById(R.id.special_convert);
        convert.performClick();
        // An empty input shows the prompt as the input layout's error, not as a toast.
        assertEquals("请输入文本内容", a.inputLayout.getError());
        a.inputEdit.setText("ab");
        convert.performClick();
        assertEquals("\u0332a\u0332b\u0332", a.resultText.getText().toString());
        ViewGroup styles = a.findViewById(R.id.special_styles);
        // Each pair holds a style button's label and the prefix its result must start with. Only
        // the prefix is compared, so any trailing decoration is not fixed by the test.
        String[][] expect = {{"花朵", "❀ab"}, {"音符", "♪a♪b♪♫"}, {"删除线", "\u0336\u0336\u0336\u0336\u0336\u0336\u0336\u0336a"}};
        for (String[] e : expect) {
            for (int i = 0; i < styles.getChildCount(); i++) {
                // The style is found by its label rather than its position, so the order of the
                // children does not matter. Every child must be a TextView, or the cast throws.
                if (e[0].equals(((TextView) styles.getChildAt(i)).getText().toString())) styles.getChildAt(i).performClick();
            }
            convert.performClick();
            assertTrue(e[0], a.resultText.getText().toString().startsWith(e[1]));
        }
        a.findViewById(R.id.special_copy).performClick();
        // Copy must put exactly the shown result on the clipboard, whichever style produced it.
        assertEquals(a.resultText.getText().toString(), clip(a));
        assertEquals("复制成功|已成功将内容复制到剪切板|", tip(a));
        a.findViewById(R.id.special_reset).performClick();
        assertEquals("", a.inputEdit.getText().toString());
        // Reset clears the input and fully removes the result area (GONE, not just invisible).
        assertEquals(View.GONE, a.resultLayout.getVisibility());
    }

    /**
     * Sends one DOWN, ten evenly spaced MOVEs and one UP, all with the same event time. For
     * example, 20,20 → 120,20 produces moves at x = 30, 40, … 120. The events go straight to v, so
     * v must be the view that handles the drawing touches.
     */
    static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void drawPenEraserUndoAndSavePng() throws Exception {
        DrawActivity a = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // Running the queued main-thread work first lets the board finish laying out before
        // anything is drawn or measured.
        ShadowLooper.idleMainLooper();
        View board = a.drawView;
        ((ViewGroup) a.findViewById(R.id.draw_colors)).getChildAt(1).performClick();
        assertEquals("#FFFF0000", a.colorHex);
        stroke(a.paletteView, 20, 20, 120, 20);
        // More than 50 non-white pixels shows the stroke was actually painted onto the board.
        assertTrue(countNot(screen(board), Color.WHITE) > 50);
        a.findViewById(R.id.draw_undo).performClick();
        assertEquals(0, countNot(screen(board), Color.WHITE));
        // Undo leaves the board fully white and moves the stroke into removedList, so there is
        // exactly one removed stroke.
        assertEquals(1, a.paletteView.removedList.size());
        // Two red strokes; the eraser wipes the left end of the first.
        stroke(a.paletteView, 20, 20, 120, 20);
        stroke(a.paletteView, 20, 60, 120, 60);
        a.eraserCard.performClick();
        // The eraser path runs from x 10 to 60 on y 20. It covers the probe at x 30 and leaves the
        // one at x 90 red.
        stroke(a.paletteView, 10, 20, 60, 20);
        Bitmap drawn = screen(board);
        assertEquals(Color.WHITE, drawn.getPixel(30, 20));
        assertEquals(Color.RED, drawn.getPixel(90, 20));
        // Undoing brings back the red at 30,20, which shows the eraser pass is recorded as an
        // undoable stroke of its own.
        a.findViewById(R.id.draw_undo_top).performClick();
        assertEquals(Color.RED, screen(board).getPixel(30, 20));
        a.findViewById(R.id.draw_pen).performClick();
        // Switching back to the pen keeps red, so this third stroke at y 100 is red too.
        stroke(a.paletteView, 20, 100, 120, 100);
        a.findViewById(R.id.draw_save).performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/工具箱/简易画板/Image-"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image has the board's width and holds the final state. Both red strokes are
        // there, the undone eraser pass does not return, and the gap at y 80 between strokes stays
        // white.
        assertEquals(board.getWidth(), saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(30, 100));
        assertEquals(Color.RED, saved.getPixel(30, 20));
        assertEquals(Color.WHITE, saved.getPixel(30, 80));
        // Feeding the listener the saved path produces the final tip, which names the base storage
        // path and the board's folder.
        scanned(new MediaScanCompleteListener(a, path, 3), path);
        assertEquals("保存成功|保存成功" + StorageUtils.getBasePath() + "/工具箱/简易画板/|", tip(a));
    }

    @Test
    public void clockTicksAndSwitchesLightDark() throws Exception {
        // The time is formatted before the activity exists, so the first reading can only match
        // this second or the one right after it.
        String started = new SimpleDateFormat("HH:mm:ss").format(new Date());
        ClockActivity a = Robolectric.buildActivity(ClockActivity.class).setup().get();
        String shown = a.timeText.getText().toString();
        // A loaded machine may cross into the next second while the screen starts.
        assertTrue(shown, shown.equals(started) || shown.equals(new SimpleDateFormat("HH:mm:ss").format(new Date())));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), a.dateText.getText().toString());
        String before = a.timeText.getText().toString();
        // The clock reads the real time: wait into the next second, then let the 1 s tick run.
        Thread.sleep(1020 - System.currentTimeMillis() % 1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(before, a.timeText.getText().toString());
        // Each tap on the root switches mode. The first tap turns on light mode: white background
        // with black text.
        a.rootLayout.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isLightMode);
        assertEquals(Color.WHITE, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
        assertEquals(Color.BLACK, a.timeText.getCurrentTextColor());
        // A second tap returns to dark mode, which also changes the date text colour, not only the
        // time.
        a.rootLayout.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Color.BLACK, ((ColorDrawable) a.rootLayout.getBackground()).getColor());
        assertEquals(Color.WHITE, a.dateText.getCurrentTextColor());
    }

    @Test
    public void screenTestStepsThroughColoursThenCloses() {
        ScreenActivity a = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // The screen must start on red and step through green and blue to white, staying open
        // until the click made on white.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
        for (int c : colours) {
            assertEquals(c, ((ColorDrawable) a.screenView.getBackground()).getColor());
            assertFalse(a.isFinishing());
            a.screenView.performClick();
        }
        // The fourth click, made on white, finishes the activity instead of showing another
        // colour.
        assertTrue(a.isFinishing());
    }

    @Test
    public void avatarFramesPickedPhotoAndSaves() throws Exception {
        AvatarMakeActivity a = Robolectric.buildActivity(AvatarMakeActivity.class).setup().get();
        View save = a.findViewById(R.id.avatar_save);
        save.performClick();
        // Saving before a photo is picked only shows a toast; nothing is written, and awaitScan is
        // not reached.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // The picked photo is a 40×40 PNG that is green all over, so any crop still has a green
        // centre.
        pick(a, a.findViewById(R.id.avatar_pick), png("av", 40, 40, Color.GREEN, Color.GREEN));
        save.performClick();
        String path = awaitScan();
        assertTrue(path, path.contains("/工具箱/头像制作/Image-"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved width equals the avatar view's width, not the 40 px source, so the output
        // comes from the framed view.
        assertEquals(a.avatarView.getWidth(), saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        scanned(new app.media.ScanCompletedListener(a, path, 1), path);
        assertEquals("保存成功|已保存到：" + path + "|", tip(a));
    }
}
