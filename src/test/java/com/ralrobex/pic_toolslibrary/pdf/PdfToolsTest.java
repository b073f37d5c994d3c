/*
 * Drives the image-to-PDF and PDF-compression screens under Robolectric with native graphics,
 * feeding them generated bitmaps and checking the files they write with PDFBox. picture draws a
 * two-tone noisy bitmap, makePdf wraps bitmaps into a PDF one page each, and image pulls the first
 * XObject off a page. Conversion finishes off the main thread and reports back through it, so a
 * test clicks and then waitFor idles the main looper until the progress bar hides or a toast
 * appears. output finds the result by filename prefix in Documents/ALL IN ONE PDF. Each test
 * starts with preferences cleared and both storage permissions granted.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.account.MenuFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToolsTest {
    @Before
    public void grant() {
        // Resets the static AppPreferences.preference field to null before every test so no
        // instance carries over from an earlier test.
        app.util.AppPreferences.preference = null;
        // Both storage permissions start granted; convertAfterGrantRunsBehindProgressBar denies
        // the write permission again to reach the permission-request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** Idles the main looper until the condition holds (background tasks post back to it). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 600 times with 50 ms sleeps, about 30 seconds in all, and each pass idles
        // the main looper so callbacks posted by background work get delivered.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle runs anything posted after the final check, then the assert fails the test
        // if the condition never held.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    public static File output(String prefix) {
        // listFiles returns null while this directory does not exist yet, which the next lines
        // treat the same as no match.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
        File[] files = dir.listFiles((d, n) -> n.startsWith(prefix));
        // Only the first match is returned and listFiles guarantees no order, so a prefix with
        // several matching files yields any one of them.
        return files == null || files.length == 0 ? null : files[0];
    }

    /** A PDF with one page per bitmap, each page the bitmap's size in points, as JPEG or PNG. */
    public static File makePdf(File file, boolean jpeg, Bitmap... images) throws Exception {
        com.lowagie.text.Document doc = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(doc, new FileOutputStream(file));
        for (Bitmap b : images) {
            // Page size and margins are set before open or newPage because the writer applies them
            // to the page it starts next; the first bitmap opens the document and each later one
            // starts a new page.
            doc.setPageSize(new com.lowagie.text.Rectangle(b.getWidth(), b.getHeight()));
            doc.setMargins(0, 0, 0, 0);
            if (doc.isOpen()) doc.newPage(); else doc.open();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The jpeg flag decides whether the page image is stored DCT-encoded, which the
            // compress test depends on; PNG is lossless and ignores the quality of 95.
            b.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 95, bytes);
            com.lowagie.text.Image img = com.lowagie.text.Image.getInstance(bytes.toByteArray());
            // At the origin with zero margins a w x h bitmap exactly fills a page of w x h points,
            // e.g. a 400x300 picture gives a 400x300-point page.
            img.setAbsolutePosition(0, 0);
            doc.add(img);
        }
        doc.close();
        return file;
    }

    /** w x h, left half one colour and right half another, with noise for the JPEG to keep. */
    public static Bitmap picture(int w, int h, int left, int right) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(left);
        // After the clip, drawColor fills only columns w/2 to w, so a 200-wide bitmap gets the
        // left colour in x 0..99 and the right colour in x 100..199.
        c.clipRect(w / 2, 0, w, h);
        c.drawColor(right);
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // A fixed seed makes the noise identical on every run, so file sizes and pixels repeat
        // between runs.
        java.util.Random r = new java.util.Random(1);
        // nextInt(32) * 0x010101 puts the same value 0..31 into the red, green and blue bytes and
        // leaves alpha alone, e.g. 0xFFCC2222 XOR 5 * 0x010101 gives 0xFFC92727.
        for (int i = 0; i < px.length; i++) px[i] ^= r.nextInt(32) * 0x010101;
        b.setPixels(px, 0, w, 0, 0, w, h);
        return b;
    }

    public static PDImageXObject image(PDPage page) throws Exception {
        // Returns whichever XObject name the resources list first; next() throws if the page has
        // none, and the cast fails if that XObject is not an image.
        COSName name = page.getResources().getXObjectNames().iterator().next();
        return (PDImageXObject) page.getResources().getXObject(name);
    }

    @Test
    public void imagesBecomeOnePdfPageEach() throws Exception {
        // Reaches the converter the way a user does: the hub's image-to-PDF card starts an
        // activity, and that started intent builds ImageToPdfActivity.
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        MenuFragment.current.binding.imgToPdfCard.performClick();
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.addimg1).performClick();
        // The add button must launch an ACTION_GET_CONTENT picker; the test answers it with a
        // ClipData of two PNGs to exercise multiple selection.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // One landscape and one portrait size, so a page that lost or swapped its dimensions fails
        // the checks at the end.
        int[][] sizes = {{200, 100}, {90, 300}};
        ClipData clip = null;
        for (int[] s : sizes) {
            File f = new File(screen.getCacheDir(), "img" + s[0] + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                picture(s[0], s[1], 0xFF336699, 0xFFFFCC00).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The ClipData is created with the first item and each later item is appended, giving
            // one result intent that carries both file Uris.
            if (clip == null) clip = new ClipData("images", new String[]{"image/png"}, item); else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, data);
        // Both picked images must reach the grid adapter, and the empty-state view hides once
        // there is at least one.
        assertEquals(2, screen.gridView.getAdapter().getCount());
        assertEquals(View.GONE, screen.emptyImgView.getVisibility());
        screen.findViewById(R.id.convertButton).performClick();
        // Waits for both the hidden progress bar and an existing output file, since the conversion
        // completes on a background thread.
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE && output("images_to_pdf_") != null);
        assertEquals("PDF 保存到 Document / ALL IN ONE PDF", ShadowToast.getTextOfLatestToast());
        // Pages follow pick order, and each page's embedded image keeps its source pixel size:
        // 200x100 first, then 90x300.
        try (PDDocument pdf = Loader.loadPDF(output("images_to_pdf_"))) {
            assertEquals(2, pdf.getNumberOfPages());
            for (int i = 0; i < 2; i++) {
                PDImageXObject img = image(pdf.getPage(i));
                assertEquals(sizes[i][0], img.getWidth());
                assertEquals(sizes[i][1], img.getHeight());
            }
        }
    }

    @Test
    public void convertWithoutImagesOnlyToasts() throws Exception {
        // Built with no intent and no images, so convert has nothing to render; the only outcome
        // is a toast, and no output file may appear.
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        screen.findViewById(R.id.convertButton).performClick();
        waitFor(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(output("images_to_pdf_"));
    }

    @Test
    public void convertAfterGrantRunsBehindProgressBar() throws Exception {
        // With write permission denied the click requests it instead of converting; the manual
        // onRequestPermissionsResult call uses request code 100 and grant result 0, which is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        screen.findViewById(R.id.convertButton).performClick();
        screen.onRequestPermissionsResult(100, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        // The progress bar must already be visible right after the grant; with no images the run
        // then ends in the same toast as convertWithoutImagesOnlyToasts.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE && "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyUndecodableImagesReportFailure() throws Exception {
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        // A .png file holding plain text cannot be decoded as an image; it goes straight into
        // imageUris, skipping the picker, and the run must end in a toast that starts with the
        // failure prefix.
        File note = new File(screen.getCacheDir(), "note.png");
        java.nio.file.Files.write(note.toPath(), "not a picture".getBytes());
        screen.imageUris.add(Uri.fromFile(note));
        screen.findViewById(R.id.convertButton).performClick();
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("PDF转换失败"));
    }

    @Test
    public void compressHalvesJpegImagesAndPreviewsResult() throws Exception {
        PdfCompressActivity screen = Robolectric.buildActivity(PdfCompressActivity.class).setup().get();
        // Compressing before any file is chosen must only toast.
        screen.compressButton.performClick();
        assertEquals("请选择一个文件", ShadowToast.getTextOfLatestToast());
        // The source pages hold JPEG-encoded images of 400x300 and 240x160.
        File src = makePdf(new File(screen.getCacheDir(), "photos.pdf"), true,
                picture(400, 300, 0xFFCC2222, 0xFF2244CC), picture(240, 160, 0xFF22AA44, 0xFFEEEEEE));
        screen.addButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The add button must ask for application/pdf; the chosen file's Uri comes back as the
        // result intent's data.
        assertEquals("application/pdf", pick.intent.getType());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        // The first child of pdfView is the page container, holding one ImageView per rendered
        // page.
        ViewGroup pages = (ViewGroup) screen.pdfView.getChildAt(0);
        assertEquals(2, pages.getChildCount());
        // Kept so the preview shown before compression can be compared with the one shown after.
        Bitmap before = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        screen.compressButton.performClick();
        waitFor(() -> "压缩成功".equals(ShadowToast.getTextOfLatestToast()));
        File out = output("compressed_pdf_");
        // Compression must shrink the file and keep each image DCT-encoded at half its width and
        // height: 400x300 becomes 200x150 and 240x160 becomes 120x80.
        assertTrue(out.length() < src.length());
        try (PDDocument pdf = Loader.loadPDF(out)) {
            int[][] halves = {{200, 150}, {120, 80}};
            for (int i = 0; i < 2; i++) {
                PDImageXObject img = image(pdf.getPage(i));
                assertEquals(COSName.DCT_DECODE, img.getCOSObject().getItem(COSName.FILTER));
                // The raw stream is the stored JPEG bytes without DCT decoding, so BitmapFactory
                // reads the dimensions actually stored rather than the page size.
                byte[] raw = ((COSStream) img.getCOSObject()).createRawInputStream().readAllBytes();
                Bitmap jpeg = BitmapFactory.decodeByteArray(raw, 0, raw.length);
                assertEquals(halves[i][0], jpeg.getWidth());
                assertEquals(halves[i][1], jpeg.getHeight());
            }
        }
        assertEquals(2, pages.getChildCount());
        Bitmap after = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The preview must be re-rendered from the compressed file, giving a new bitmap object
        // while the page count stays at 2.
        assertNotSame(before, after);
        // Samples the middle of the left half, which in the first source picture is the red
        // 0xFFCC2222; red above 120 and blue below 120 show that colour survived recompression,
        // and the hex value is the failure message.
        int px = after.getPixel(after.getWidth() / 4, after.getHeight() / 2);
        assertTrue(Integer.toHexString(px), (px >> 16 & 255) > 120 && (px & 255) < 120);
    }
}
