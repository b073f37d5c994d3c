/*
 * Lets the user pick a PDF, shows its name, and renders every page to a PNG inside a new zip under
 * the public Documents folder. onActivityResult stores the picked Uri in selectedPdfUri and shows
 * its name. PdfToImageTask later reads that field and calls convertPdfToImages off the main thread
 * while the progress bar shows. The storage-permission callback starts the same task once access
 * is granted and a PDF is set. Because conversion runs in the background, its progress-bar and
 * toast updates are posted back with runOnUiThread.
 */
package com.ralterix.bc.accounts.pdf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.ActionClickListener;
import app.click.ActivityClickListener;
import app.navigation.NavigationUtil;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PdfToImageActivity extends AppBaseActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Written only by onActivityResult and read by PdfToImageTask and the permission callback;
     * null until a PDF has been picked.
     */
    public Uri selectedPdfUri;
    /**
     * Shown by onPreExecute, set INVISIBLE after a successful conversion and set GONE by
     * onPostExecute.
     */
    public ProgressBar progressBar;
    public TextView nameTextView;
    public Button convertButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_to_image);
        NavigationUtil navigationUtil = NavigationUtil.forActivity(this);
        navigationUtil.options.enabled = true;
        navigationUtil.apply();
        nameTextView = findViewById(R.id.pdfNameTextView); // 获取PDF名称TextView
        convertButton = findViewById(R.id.convertButton);
        progressBar = findViewById(R.id.progressBar2);
        Button selectPdfButton = findViewById(R.id.selectPdfButton);

        selectPdfButton.setOnClickListener(new ActivityClickListener(this, 29));

        convertButton.setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Runs on PdfToImageTask's background thread, so each view change in here goes through
     * runOnUiThread. A null descriptor returns at once, with no toast and no file written.
     */
    public final void convertPdfToImages(Uri pdfUri)  {
        try {
            ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(pdfUri, "r");
            if (fileDescriptor == null) {
                return;
            }

            PdfiumCore pdfiumCore = new PdfiumCore(this);
            PdfDocument pdfDocument = pdfiumCore.newDocument(fileDescriptor, null);

            // The output folder is Documents/ALL IN ONE PDF in public external storage; mkdirs
            // creates it and any missing parents.
            File documentsDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
            if (!documentsDirectory.exists()) {
                documentsDirectory.mkdirs();
            }

            // A random UUID gives each run its own zip name, so a new run does not replace an
            // earlier zip.
            String zipFileName = "pdf_images_" + UUID.randomUUID().toString() + ".zip";
            File zipFile = new File(documentsDirectory, zipFileName);
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
                int pageCount = pdfiumCore.getPageCount(pdfDocument);

                // Pages are zero-based: a 3-page PDF gives image_0.png, image_1.png and
                // image_2.png.
                for (int i = 0; i < pageCount; i++) {
                    pdfiumCore.openPage(pdfDocument, i);
                    int width = pdfiumCore.getPageWidth(pdfDocument, i);
                    int height = pdfiumCore.getPageHeight(pdfDocument, i);

                    // One full-size bitmap per page at 4 bytes a pixel: a 612 x 792 page takes 612
                    // * 792 * 4 = 1,938,816 bytes.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Renders the whole page from (0, 0) at the bitmap's own size, so there is no
                    // scaling or cropping.
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, width, height);

                    zipOutputStream.putNextEntry(new ZipEntry("image_" + i + ".png"));

                    ByteArrayOutputStream baos = new com.itextpdf.io.source.ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] pageBytes = baos.toByteArray();
                    zipOutputStream.write(pageBytes, 0, pageBytes.length);
                    zipOutputStream.closeEntry();
                }
            } finally {
                // Runs after the zip stream has closed, also when writing it failed.
                pdfiumCore.closeDocument(pdfDocument);
            }
            // Reached only on success; after an IOException the bar stays visible until
            // PdfToImageTask.onPostExecute hides it.
            runOnUiThread(() -> progressBar.setVisibility(View.INVISIBLE));

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PdfToImageActivity.this.getApplicationContext(), "图片保存到: Document/All in One PDF", Toast.LENGTH_LONG).show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PdfToImageActivity.this.getApplicationContext(), "失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2 with RESULT_OK and returned data; a cancelled pick keeps the
        // previous selection and label.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            selectedPdfUri = data.getData();
            String displayName = null;

            // Only content Uris are queried for a display name; other schemes go straight to the
            // path-based name.
            if (selectedPdfUri.getScheme().equals("content")) {
                try (Cursor cursor = getContentResolver().query(selectedPdfUri, null, null, null, null)) {
                    // moveToFirst covers an empty cursor; a missing DISPLAY_NAME column (index -1)
                    // leaves displayName null.
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (columnIndex != -1) {
                            displayName = cursor.getString(columnIndex);
                        }
                    }
                }
            }

            // Example: path /storage/emulated/0/Download/report.pdf cuts after its last '/' to
            // report.pdf; a path with no '/' is kept whole.
            if (displayName == null) {
                displayName = selectedPdfUri.getPath(); // 使用URI的路径作为备选方案
                int cut = displayName.lastIndexOf('/');
                if (cut != -1) {
                    displayName = displayName.substring(cut + 1);
                }
            }

            nameTextView.setText("选择的PDF: " + displayName); // 显示PDF名称
        }
    }

    /**
     * Inner, non-static class, so it reads the activity's progressBar and selectedPdfUri;
     * onPreExecute and onPostExecute run on the main thread around doInBackground.
     */
    public class PdfToImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE); // 显示进度条
        }

        @Override
        public Void doInBackground(Void... voids) {
            convertPdfToImages(selectedPdfUri); // 在后台线程中执行PDF转图片操作
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            // GONE also removes the bar from the layout, unlike the INVISIBLE set on success.
            progressBar.setVisibility(View.GONE); // 隐藏进度条
        }
    }



    /**
     * Matched against requestCode in onRequestPermissionsResult, where only the first grant result
     * is checked.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE= 100 ;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array falls into the else branch and is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户授予了权限; converts in the background like the convert button. A screen
                // recreated while asking has no PDF chosen and does nothing.
                if (selectedPdfUri != null) {
                    new PdfToImageTask().execute();
                }
            } else {
                // 用户拒绝了权限
                Toast.makeText(this, "应用权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
