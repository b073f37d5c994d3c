/*
 * Lets the user pick a PDF and converts it: every page is rendered to a bitmap with Pdfium and
 * stored as a PNG entry in a new zip under the public Documents folder. onActivityResult stores
 * the picked Uri in pdfUri and shows its name, and ConvertTask or the permission callback later
 * run convertPdf on that Uri in the background. pageBitmap is shared between the render loop and
 * the runnable posted to the UI thread, which saves the last rendered page with BitmapSaver and
 * opens SaveEndActivity. A PDF must be picked before converting, and onCreateView must run first,
 * since the callbacks use the views it binds.
 */
package app.pdfconvert;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.click.ScreenActionClickListener;
import app.click.ToolActionClickListener;

import com.ralrobex.pic_toolslibrary.pdf.base.SaveEndActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import imagesave.BitmapSaver;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PdfToImageFragment extends Fragment {

    public static final int defaultFlag = 0;

    /**
     * Replaced for each page in convertPdf, so after a run it holds the last page rendered; it
     * stays null until some run has rendered a page, and the UI runnable then skips the save
     * screen.
     */
    public Bitmap pageBitmap;

    public TextView pdfNameText;
    public Button convertButton;
    public View rootView;
    public ProgressBar progressBar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 with RESULT_OK and a non-null intent is handled, so a cancelled pick
        // keeps the earlier pdfUri and label.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            pdfUri = uri; // 保存选择的PDF Uri
            pdfNameText.setText("选择的PDF: " + getFileName(uri));
        }
    }

    // 优先取内容提供者给出的显示名，否则取路径最后一段
    private String getFileName(Uri uri) {
        String name = null;
        if (uri.getScheme().equals("content")) {
            // The cursor is closed by try-with-resources, and a -1 column index (no display name
            // column) leaves name null so the path fallback below runs.
            try (Cursor cursor = f().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex != -1) {
                        name = cursor.getString(columnIndex);
                    }
                }
            }
        }
        // Fallback keeps the text after the last slash, e.g. a path /docs/report.pdf gives
        // report.pdf; a path with no slash is returned whole.
        if (name == null) {
            name = uri.getPath();
            int lastSlash = name.lastIndexOf('/');
            if (lastSlash != -1) {
                name = name.substring(lastSlash + 1);
            }
        }
        return name;
    }

    /**
     * Null until a pick succeeds; ConvertTask reads it when the background work starts, not when
     * the task is created.
     */
    public Uri pdfUri; // 用于保存选择的PDF Uri

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_pdf_to_img, container, false);
        pdfNameText = rootView.findViewById(com.nicai.caixunhelper.R.id.pdfNameTextView);
        convertButton = rootView.findViewById(com.nicai.caixunhelper.R.id.convertButton);
        progressBar = rootView.findViewById(com.nicai.caixunhelper.R.id.progressBar2);

        Button selectPdfButton = rootView.findViewById(com.nicai.caixunhelper.R.id.selectPdfButton);
        selectPdfButton.setOnClickListener(new ToolActionClickListener(this, 11));

        convertButton.setOnClickListener(new ScreenActionClickListener(this, 11));

        return rootView;
    }

    /**
     * Runs convertPdf on a background thread with the current pdfUri, showing the progress bar
     * before and setting it GONE after, whatever convertPdf returned.
     */
    public class ConvertTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE); // 显示进度条
        }

        @Override
        protected Void doInBackground(Void... voids) {

            convertPdf(pdfUri);

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {

            progressBar.setVisibility(View.GONE); // 隐藏进度条

        }

    }

    /**
     * Called from ConvertTask's background thread, so every view or toast change here goes through
     * runOnUiThread. Any IOException from opening, parsing or writing ends in the catch below with
     * a long toast carrying the exception message.
     */
    public final void convertPdf(Uri pdfUri) {
        try {
            ParcelFileDescriptor fileDescriptor = f().getContentResolver().openFileDescriptor(pdfUri, "r");

            // A null descriptor returns quietly; only onPostExecute then hides the progress bar.
            if (fileDescriptor == null) return;

            PdfiumCore pdfiumCore = new PdfiumCore(f());
            PdfDocument pdfDocument = pdfiumCore.newDocument(fileDescriptor, null);

            // Missing parent folders are created by mkdirs before the zip file is opened inside
            // it.
            final File pdfDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
            if (!pdfDir.exists()) {
                pdfDir.mkdirs();
            }

            // 生成唯一的ZIP文件名
            String zipFileName = "pdf_images_" + UUID.randomUUID().toString() + ".zip";
            File zipFile = new File(pdfDir, zipFileName);

            // The zip stream is closed, finishing the archive, before the finally block closes the
            // document, and the finally still runs if a page fails.
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
                int pageCount = pdfiumCore.getPageCount(pdfDocument);
                for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                    // Each page is opened before its size is read and it is rendered.
                    pdfiumCore.openPage(pdfDocument, pageIndex);
                    int width = pdfiumCore.getPageWidth(pdfDocument, pageIndex);
                    int height = pdfiumCore.getPageHeight(pdfDocument, pageIndex);
                    // 转换过程中记录页面的 Bitmap（最后一页）
                    pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    pdfiumCore.renderPageBitmap(pdfDocument, pageBitmap, pageIndex, 0, 0, width, height);

                    // 将Bitmap转换为PNG并添加到ZIP
                    ZipEntry zipEntry = new ZipEntry("image_" + pageIndex + ".png");
                    zipOutputStream.putNextEntry(zipEntry);
                    ByteArrayOutputStream byteArrayOutputStream = new com.itextpdf.io.source.ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    pageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    zipOutputStream.write(bytes, 0, bytes.length);
                    // Each entry is closed before the next putNextEntry, so the page bytes stay in
                    // their own entry.
                    zipOutputStream.closeEntry();
                }
            } finally {
                pdfiumCore.closeDocument(pdfDocument);
            }
            // Hides the bar as soon as the zip is written; onPostExecute later sets it GONE.
            f().runOnUiThread(() -> progressBar.setVisibility(View.INVISIBLE)); // 隐藏进度条

            // 成功后，在 UI 线程中进行下一步操作
            f().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pageBitmap != null) {
                        // The saved image is the last page's bitmap; the activity receives its
                        // path as "savePath" and a name made of the same prefix plus a yyyy-MM-dd
                        // HH:mm:ss timestamp in the default locale.
                        String savePath = BitmapSaver.save(f(), "格式转化", pageBitmap);
                        Intent intent = new Intent(f(), SaveEndActivity.class);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        String time = sdf.format(new Date());
                        intent.putExtra("fileNameTemp", "格式转化" + time);
                        intent.putExtra("savePath", savePath);
                        startActivity(intent);
                    }
                }
            });

        } catch (final IOException e) {
            e.printStackTrace();
            f().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(f(), "失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100: only the first grant result is checked. On grant, the saved pdfUri is
        // converted in the background by ConvertTask, as the convert button does; with none saved
        // (fragment recreated while asking) nothing happens.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 使用保存的 Uri
                if (pdfUri != null) {
                    new ConvertTask().execute();
                }
            } else {
                // 权限被拒绝
                Toast.makeText(f(), "应用权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
