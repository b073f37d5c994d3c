/*
 * Runs the PDF tools end to end: it builds source PDFs from solid-colour bitmaps with makePdf,
 * supplies them through a faked file-picker result, lets each conversion finish off the main
 * thread, and decodes the files that were written. Before every test, grant clears the cached
 * preference and grants storage. fromHub opens a screen the way the tools tab does, and pick
 * answers the file request that the screen has pending. Completion is detected by polling with
 * waitFor on a toast or a started activity, and output(prefix) locates the written file. Judging
 * by the asserted sizes, a 72-unit page side renders as 160 pixels.
 */
package com.ralterix.bc.accounts.pdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.pdf.PdfToImgConversionActivity;
import com.ralrobex.pic_toolslibrary.pdf.PdfToolsTest;
import com.ralrobex.pic_toolslibrary.pdf.base.SaveEndActivity;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.account.MenuFragment;
import app.binding.ToolsLayoutBinding;
import app.pdfviewer.PdfViewerActivity;

import static com.ralrobex.pic_toolslibrary.pdf.PdfToolsTest.makePdf;
import static com.ralrobex.pic_toolslibrary.pdf.PdfToolsTest.output;
import static com.ralrobex.pic_toolslibrary.pdf.PdfToolsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfPagesTest {
    /**
     * Opaque colours. Centre checks compare exact ints, so a page must keep its colour unchanged
     * through rendering and the lossless PNG round trip.
     */
    static final int RED = 0xFFDD0000, BLUE = 0xFF0000DD, GREEN = 0xFF00AA00, GREY = 0xFF888888;

    @Before
    public void grant() {
        // Nulling the static preference field means no test starts with a value an earlier test
        // left there.
        app.util.AppPreferences.preference = null;
        // With both storage permissions granted, the screens go straight to work. The background
        // test denies write and then calls grant again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    static Bitmap solid(int w, int h, int colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // eraseColor sets every pixel, so any sampled point, including the centre, has the given
        // colour.
        b.eraseColor(colour);
        return b;
    }

    static int centre(Bitmap b) {
        // Sampling the middle avoids edges, where scaling could blend in neighbouring colours.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The hub's tools-tab button, then the screen it starts. */
    static <T extends Activity> T fromHub(Function<ToolsLayoutBinding, View> button, Class<T> screen) {
        ScanMenuActivity hub = Robolectric.buildActivity(ScanMenuActivity.class).setup().get();
        // MenuFragment.current must have been set while the hub was being set up; the function
        // then picks the card to click from that fragment's binding.
        button.apply(MenuFragment.current.binding).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // This fails at once if the card opened a different screen, instead of failing later on a
        // wrong cast.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void pick(Activity screen, File pdf) {
        // Takes the for-result request the screen has made, so this must follow the click that
        // requested a file; with none pending, req is null and the next line throws.
        ShadowActivity.IntentForResult req = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Removes any plain started activity left in the queue, so later getNextStartedActivity
        // checks see only what happens next.
        shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void pdfToImagesZipsEveryPage() throws Exception {
        PdfToImageActivity screen = fromHub(b -> b.pdfToImgCard, PdfToImageActivity.class);
        // Two pages, a red portrait page (72×108) and a blue landscape page (108×72), so page
        // order and orientation can both be checked.
        File pdf = makePdf(new File(screen.getCacheDir(), "pages.pdf"), false, solid(72, 108, RED), solid(108, 72, BLUE));
        screen.findViewById(R.id.selectPdfButton).performClick();
        pick(screen, pdf);
        assertEquals("选择的PDF: pages.pdf", screen.nameTextView.getText().toString());
        screen.convertButton.performClick();
        // The conversion finishes off the main thread, so waitFor polls until the toast about
        // where the images were saved appears.
        waitFor(() -> "图片保存到: Document/All in One PDF".equals(ShadowToast.getTextOfLatestToast()));
        List<Bitmap> pages = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(output("pdf_images_")))) {
            // Entries must be named image_0.png, image_1.png and so on in page order; pages.size()
            // is the index the next entry must carry.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                assertEquals("image_" + pages.size() + ".png", e.getName());
                byte[] png = zip.readAllBytes();
                pages.add(BitmapFactory.decodeByteArray(png, 0, png.length));
            }
        }
        assertEquals(2, pages.size());
        // The 72×108 page comes back as 160×240, and the landscape page keeps its orientation at
        // 240 wide.
        assertEquals(160, pages.get(0).getWidth());
        assertEquals(240, pages.get(0).getHeight());
        assertEquals(RED, centre(pages.get(0)));
        assertEquals(240, pages.get(1).getWidth());
        assertEquals(BLUE, centre(pages.get(1)));
    }

    @Test
    public void grantingStorageConvertsInTheBackgroundOnBothScreens() throws Exception {
        PdfToImageActivity screen = Robolectric.buildActivity(PdfToImageActivity.class).setup().get();
        // The host contains the same PDF-to-image tool embedded in a container, so both the
        // standalone screen and the embedded one are covered.
        PdfToImgConversionActivity host = Robolectric.buildActivity(PdfToImgConversionActivity.class).setup().get();
        View part = host.findViewById(R.id.pdf_to_image_container);
        File pdf = makePdf(new File(host.getCacheDir(), "one.pdf"), false, solid(72, 72, RED));
        screen.findViewById(R.id.selectPdfButton).performClick();
        pick(screen, pdf);
        part.findViewById(R.id.selectPdfButton).performClick();
        pick(host, pdf);
        // With write access denied, the convert clicks below ask for permission instead of
        // converting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        screen.convertButton.performClick();
        part.findViewById(R.id.convertButton).performClick();
        grant();
        for (Activity a : new Activity[]{screen, host}) {
            ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
            // The request code and permissions are taken from each screen's own recorded request;
            // 0 is PERMISSION_GRANTED.
            a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{0});
        }
        // The grant returns at once with the progress showing; the work reports later.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        assertEquals(View.VISIBLE, part.findViewById(R.id.progressBar2).getVisibility());
        assertNull(ShadowToast.getLatestToast());
        // Both must finish: the standalone screen shows the toast, and the embedded one starts the
        // next screen on its host.
        waitFor(() -> "图片保存到: Document/All in One PDF".equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(host).peekNextStartedActivity() != null);
    }

    @Test
    public void pdfToImagesRefusesNothingPickedAndReportsBrokenPdf() throws Exception {
        // The class from pic_toolslibrary is written out in full, because this package has its own
        // PdfToImageActivity with the same simple name.
        com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity screen =
                Robolectric.buildActivity(com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity.class).setup().get();
        screen.convertButton.performClick();
        // Convert with nothing picked does nothing visible: even after the queue drains, no toast
        // has been shown.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        File broken = new File(screen.getCacheDir(), "broken.pdf");
        // The file has a .pdf name but text content, so the conversion must fail and report an
        // error toast starting with "失败: ".
        java.nio.file.Files.write(broken.toPath(), "not a pdf".getBytes());
        screen.findViewById(R.id.selectPdfButton).performClick();
        pick(screen, broken);
        screen.convertButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("失败: "));
    }

    @Test
    public void conversionPagePdfToImagesAndSaveEndSavesLastPage() throws Exception {
        PdfToImgConversionActivity host = Robolectric.buildActivity(PdfToImgConversionActivity.class).setup().get();
        View part = host.findViewById(R.id.pdf_to_image_container);
        // Two pages, a green square and a grey 72×36 strip; the save-end screen shows the grey
        // one, the last page.
        File pdf = makePdf(new File(host.getCacheDir(), "two.pdf"), false, solid(72, 72, GREEN), solid(72, 36, GREY));
        part.findViewById(R.id.selectPdfButton).performClick();
        pick(host, pdf);
        assertEquals("选择的PDF: two.pdf", ((TextView) part.findViewById(R.id.pdfNameTextView)).getText().toString());
        part.findViewById(R.id.convertButton).performClick();
        // The embedded tool does not toast; it starts the next screen, which has to be polled for
        // because the work runs off the main thread.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue(next.getStringExtra("fileNameTemp").startsWith("格式转化"));
        assertNotNull(output("pdf_images_"));
        SaveEndActivity end = Robolectric.buildActivity(SaveEndActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) end.resultImageView.getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        // The 72×36 page renders at 160×80, which is the same 160-per-72 scale seen in the first
        // test.
        assertEquals(80, shown.getHeight());
        assertEquals(GREY, centre(shown));
        end.findViewById(R.id.save_end_save).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "jicheng/文档扫描");
        // Saving writes into jicheng/文档扫描 under external storage; the test waits until exactly one
        // file is there.
        waitFor(() -> dir.list() != null && dir.list().length == 1);
        assertEquals(GREY, centre(BitmapFactory.decodeFile(dir.listFiles()[0].getPath())));
        end.findViewById(R.id.save_end_save).performClick();
        // A second save adds a second file rather than overwriting the first, so the count reaches
        // 2.
        waitFor(() -> dir.list().length == 2);
    }

    @Test
    public void conversionPageImagesToPdfRefusesNoneThenOnePagePerImage() throws Exception {
        PdfToImgConversionActivity host = Robolectric.buildActivity(PdfToImgConversionActivity.class).setup().get();
        View part = host.findViewById(R.id.image_to_pdf_container);
        part.findViewById(R.id.convertButton).performClick();
        // Converting with no images is refused with a toast before any chooser opens.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        part.findViewById(R.id.addimg1).performClick();
        ShadowActivity.IntentForResult req = shadowOf(host).getNextStartedActivityForResult();
        // The add button opens a GET_CONTENT chooser, and the result below answers that request.
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        File red = new File(host.getCacheDir(), "red.png"), blue = new File(host.getCacheDir(), "blue.png");
        solid(60, 40, RED).compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(red));
        solid(30, 90, BLUE).compress(Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(blue));
        Intent data = new Intent();
        // The two images come back as ClipData items, the multi-select form of the result, not as
        // a single setData Uri.
        data.setClipData(new android.content.ClipData("images", new String[]{"image/png"}, new android.content.ClipData.Item(Uri.fromFile(red))));
        data.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(blue)));
        shadowOf(host).receiveResult(req.intent, Activity.RESULT_OK, data);
        // Once images arrive, the empty placeholder is removed from layout.
        assertEquals(View.GONE, part.findViewById(R.id.empty_img_layout).getVisibility());
        part.findViewById(R.id.convertButton).performClick();
        waitFor(() -> "PDF 保存到 Document / ALL IN ONE PDF".equals(ShadowToast.getTextOfLatestToast()));
        try (PDDocument doc = Loader.loadPDF(output("images_to_pdf_"))) {
            assertEquals(2, doc.getNumberOfPages());
            // Page index 1 holds the second, blue image, and its embedded image keeps the 90 px
            // height of the source.
            assertEquals(90, PdfToolsTest.image(doc.getPage(1)).getHeight());
        }
    }

    @Test
    public void passwordIsRequiredAndProtectsThePdf() throws Exception {
        AddPasswordToPdfActivity screen = fromHub(b -> b.addPassCard, AddPasswordToPdfActivity.class);
        File pdf = makePdf(new File(screen.getCacheDir(), "secret.pdf"), false, solid(50, 50, RED), solid(50, 50, BLUE), solid(50, 50, GREEN));
        screen.findViewById(R.id.pwd_select).performClick();
        pick(screen, pdf);
        TextView input = screen.findViewById(R.id.pwd_input);
        TextInputLayout layout = screen.findViewById(R.id.pwd_input_layout);
        // Input made only of spaces counts as empty and gets the field error, so spaces are
        // trimmed before the check.
        input.setText("   ");
        screen.findViewById(R.id.pwd_confirm).performClick();
        assertEquals("请输入密码", layout.getError().toString());
        input.setText("s3cret");
        screen.findViewById(R.id.pwd_confirm).performClick();
        assertNull(layout.getError());
        waitFor(() -> "加密成功，PDF 保存到 Document / ALL IN ONE PDF".equals(ShadowToast.getTextOfLatestToast()));
        File out = output("encrypted_pdf_");
        // Opening without a password throws, which shows a user password is set and not only owner
        // restrictions.
        assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(out).close());
        try (PDDocument doc = Loader.loadPDF(out, "s3cret")) {
            // The encrypted copy keeps all three source pages.
            assertTrue(doc.isEncrypted());
            assertEquals(3, doc.getNumberOfPages());
        }
    }

    @Test
    public void viewerShowsPagesAndLabelFollowsScrolling() throws Exception {
        PdfViewerActivity viewer = fromHub(b -> b.viewCard, PdfViewerActivity.class);
        int[] colours = {RED, BLUE, GREEN, GREY};
        File pdf = makePdf(new File(viewer.getCacheDir(), "four.pdf"), false, solid(144, 72, RED), solid(144, 72, BLUE),
                solid(144, 72, GREEN), solid(144, 72, GREY));
        // No button is clicked before pick, so the viewer must already ask for a file during
        // setup.
        pick(viewer, pdf);
        ShadowLooper.idleMainLooper();
        assertEquals(4, viewer.rendererView.totalPageCount);
        // The page list's first child is the scroller, and that child's first child is a column
        // holding one ImageView per page.
        ViewGroup scroller = (ViewGroup) viewer.pageList.getChildAt(0);
        ViewGroup column = (ViewGroup) scroller.getChildAt(0);
        assertEquals(4, column.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(colours[i], centre(((BitmapDrawable) ((ImageView) column.getChildAt(i)).getDrawable()).getBitmap()));
        }
        TextView label = viewer.findViewById(R.id.pageNo);
        int pageHeight = column.getChildAt(0).getHeight();
        // Scrolling down by exactly one page height puts the second page at the top, and the label
        // reads "2 of 4".
        scroller.scrollTo(0, pageHeight);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("2 of 4", label.getText().toString());
        scroller.scrollTo(0, pageHeight * 2);
        ShadowLooper.idleMainLooper();
        assertEquals("3 of 4", label.getText().toString());
        viewer.findViewById(R.id.pdf_select).performClick();
        pick(viewer, makePdf(new File(viewer.getCacheDir(), "two.pdf"), false, solid(144, 72, RED), solid(144, 72, BLUE)));
        // Picking a new document resets the label to its first page and uses the new total.
        assertEquals("1 of 2", label.getText().toString());
        // Advancing the clock by 3.2 seconds with no scrolling is enough for the page label to be
        // hidden (GONE).
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, label.getVisibility());
    }
}
