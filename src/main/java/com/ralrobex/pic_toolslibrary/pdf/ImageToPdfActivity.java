/*
 * Lets the user pick images into a grid and writes them as one PDF, one image per A4 page, into a
 * folder under the public Documents directory. Picked URIs arrive in onActivityResult and refill
 * imageUris, the list the grid adapter shows. The convert button checks storage write permission
 * and either requests it or starts PdfConvertTask. A permission grant arriving in
 * onRequestPermissionsResult starts the same task. The task shows the progress bar, runs
 * convertImagesToPdf off the UI thread and hides the bar afterwards. Success and failure are
 * reported through toasts posted back with runOnUiThread.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.camera.ActionRunnable;
import app.click.ScreenActionClickListener;
import app.util.AppPreferences;
import app.pdfconvert.ImageGridAdapter;
import app.pdfconvert.ImageItemClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.property.AreaBreakType;
import com.nicai.caixunhelper.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * PDF转换工具，图片转pdf
 */
public class ImageToPdfActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Shared by reference with imageAdapter, so changes here reach the grid after
     * notifyDataSetChanged.
     */
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    public ImageView emptyImgView;
    public GridView gridView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.init(this);
        setContentView(R.layout.activity_image_to_pdf);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.mBarParams.d = true;
        statusBar.init();
        emptyImgView = findViewById(R.id.empty_img_layout);
        gridView = findViewById(R.id.gridView);
        imageAdapter = new ImageGridAdapter(this, imageUris);
        gridView.setAdapter(imageAdapter);
        progressBar = findViewById(R.id.progressBar1);
        gridView.setOnItemClickListener(new ImageItemClickListener(this, 0));
        findViewById(R.id.convertButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ImageToPdfActivity.this, "\u8bf7\u7a0d\u7b49\uff0c\u6b63\u5728\u8f6c\u5316\u4e2d",
                        Toast.LENGTH_SHORT).show();
                // Request code 100 must match the check in onRequestPermissionsResult.
                if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                } else {
                    // Permission is already held, so conversion starts at once.
                    new PdfConvertTask().execute();
                }
            }
        });
        findViewById(R.id.addimg1).setOnClickListener(new ScreenActionClickListener(this, 9));
        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageToPdfActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an OK result and non-null data touches the list. A cancelled
        // pick leaves the previous selection as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Clearing first makes each pick replace the earlier images rather than add to them.
            imageUris.clear();
            ClipData clipData = data.getClipData();
            // A multi-select result comes as ClipData, while a single pick may come only through
            // getData, so ClipData is checked first and the data URI is the fallback.
            if (clipData != null) {
                int itemCount = data.getClipData().getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    Uri uri = data.getClipData().getItemAt(i).getUri();
                    imageUris.add(uri);
                }
            } else if (data.getData() != null) {
                Uri uri = data.getData();
                imageUris.add(uri);
            }
            imageAdapter.notifyDataSetChanged();
            // The placeholder shows when an OK result carried neither ClipData nor a data URI and
            // the list stayed empty.
            emptyImgView.setVisibility(imageUris.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Converts through PdfConvertTask, like a tap with the permission already granted.
                new PdfConvertTask().execute();
            } else {
                Toast.makeText(this, "\u5e94\u7528\u6743\u9650\u88ab\u62d2\u7edd", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called from PdfConvertTask.doInBackground on a worker thread, which is why every UI change
     * here goes through runOnUiThread.
     */
    public final void convertImagesToPdf() {
        if (imageUris.isEmpty()) {
            // With nothing selected, no directory or file is created.
            runOnUiThread(new ActionRunnable(this, 8));
            return;
        }
        try {
            // The millisecond timestamp gives each run its own file instead of overwriting an
            // earlier one.
            String fileName = "images_to_pdf_" + System.currentTimeMillis() + ".pdf";
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "ALL IN ONE PDF");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File pdfFile = new File(directory, fileName);
            // Writer, PDF document and layout Document are chained, and closing the Document in
            // the finally block closes the other two as well.
            PdfWriter writer = new PdfWriter(pdfFile);
            PdfDocument pdfDocument = new PdfDocument(writer);
            Document document = new Document(pdfDocument);
            try {
                // Zero margins let the fit below use the whole A4 page.
                document.setMargins(0.0F, 0.0F, 0.0F, 0.0F);
                boolean firstPage = true;
                for (Uri uri : imageUris) {
                    Bitmap bitmap;
                    // An open failure gives null here, and decodeStream also returns null for data
                    // it cannot read; either way the image is skipped.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    // A skipped image adds no page and leaves firstPage unchanged, so the next
                    // image that decodes still lands on the first page.
                    if (bitmap == null) {
                        continue;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encoding as PNG gives iText one lossless format whatever the source was.
                    // The quality value is ignored for PNG.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    ImageData imageData = ImageDataFactory.create(stream.toByteArray());
                    Image image = new Image(imageData);
                    // Fit the image into the A4 page and center it
                    float pageWidth = PageSize.A4.getWidth() - document.getLeftMargin() - document.getRightMargin();
                    float pageHeight = PageSize.A4.getHeight() - document.getTopMargin() - document.getBottomMargin();
                    // A4 is 595 x 842 points. An image of 1190 x 842 gives min(0.5, 1.0) = 0.5, so
                    // it is drawn at 595 x 421, at x = 0 and y = (842 - 421) / 2 = 210.5, measured
                    // from the bottom of the page.
                    float scale = Math.min(pageWidth / image.getImageWidth(), pageHeight / image.getImageHeight());
                    image.scale(scale, scale);
                    image.setFixedPosition((pageWidth - image.getImageScaledWidth()) / 2.0F + document.getLeftMargin(),
                            (pageHeight - image.getImageScaledHeight()) / 2.0F + document.getBottomMargin());
                    // A page break is added before every image but the first, so no two images share
                    // a page and none is left empty.
                    if (!firstPage) {
                        document.add(new AreaBreak(AreaBreakType.NEXT_PAGE));
                    }
                    firstPage = false;
                    // The fixed position applies on the page current at this point, which the
                    // AreaBreak above has just advanced for every image after the first.
                    document.add(image);
                }
            } finally {
                // The PDF file is complete only after close, which also releases it when a page fails.
                document.close();
            }
            // Reached only when the document closed without an exception. This sets the bar to
            // INVISIBLE, and onPostExecute later sets it to GONE.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(ImageToPdfActivity.this.getApplicationContext(),
                            "PDF \u4fdd\u5b58\u5230 Document / ALL IN ONE PDF", Toast.LENGTH_LONG).show();
                }
            });
        } catch (IOException | RuntimeException e) {
            // Runtime failures of the PDF library land here too, e.g. closing a document without
            // pages when no image decodes.
            e.printStackTrace();
            // The error path leaves the progress bar alone; onPostExecute hides it once the task
            // ends.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ImageToPdfActivity.this.getApplicationContext(),
                            android.support.v4.media.a_2.l("PDF\u8f6c\u6362\u5931\u8d25: ").append(e.getMessage())
                            .toString(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 使用 AsyncTask 进行 PDF 转换
     */
    public final class PdfConvertTask extends AsyncTask<Void, Integer, Void> {

        /**
         * AsyncTask runs onPreExecute and onPostExecute on the UI thread, and doInBackground on a
         * worker thread.
         */
        @Override
        protected void onPreExecute() {
            ImageToPdfActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // convertImagesToPdf reports its own outcome, so the task carries no result.
            ImageToPdfActivity.this.convertImagesToPdf();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Also runs after a caught conversion failure, because convertImagesToPdf handles
            // IOException and RuntimeException itself.
            ImageToPdfActivity.this.progressBar.setVisibility(View.GONE);
        }
    }
}
