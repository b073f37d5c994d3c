/*
 * Lets the user pick a PDF, previews it in a PDFView, and writes a copy with its embedded images
 * shrunk into a folder under the public Documents directory. Picking first goes through a storage
 * permission request. When every permission is granted, the system document picker opens with
 * request code 100, and onActivityResult stores the chosen URI in selectedUri and previews it. The
 * compress button passes selectedUri to PdfCompressorTask. The task rewrites image XObjects page
 * by page on a worker thread and, on success, loads the new file into the same viewer. A denied
 * request is remembered in the isGetFilePremiss preference.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppPreferences;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.gyf.immersionbar.ImmersionBar;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.nicai.caixunhelper.R;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

public class PdfCompressActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Null until a PDF is picked, and set only from the picker result. Compression does not start
     * while it is null.
     */
    public Uri selectedUri;
    public TextView compressButton;
    public TextView addButton;
    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.init(this);
        setContentView(R.layout.activity_pdf_compress);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.mBarParams.d = true;
        statusBar.init();
        pdfView = findViewById(R.id.pdfView);
        compressButton = findViewById(R.id.btn_compress_pdf);
        addButton = findViewById(R.id.btn_add_pdf);
        findViewById(R.id.title_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdfCompressActivity.this.finish();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isGetFilePremiss is set once a request has been denied. After that, while
                // storage is still not granted, only a toast is shown and no new request is made.
                if (AppPreferences.preference.getBoolean("isGetFilePremiss", false)
                        && androidx.core.content.ContextCompat.checkSelfPermission(PdfCompressActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(PdfCompressActivity.this,
                            "\u83b7\u53d6\u672c\u5730\u6587\u4ef6\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8bf7\u5230\u8bbe\u7f6e\u9875\u9762\u5f00\u542f\u6743\u9650",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // The request covers both write and read external storage.
                PermissionBuilder request = new b2.a_2(PdfCompressActivity.this)
                        .e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                // With this flag set, the explain callback below runs before the system prompt,
                // not only after a denial.
                request.explainReasonBeforeRequest = true;
                request.explainReasonCallback = new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        // Shows an alert banner in addition to the reason dialog the scope puts
                        // up.
                        Alerter alert = Alerter.create(PdfCompressActivity.this);
                        alert.setTitle("\u9690\u79c1\u6743\u9650\u63d0\u793a");
                        alert.setText("\u4e3a\u4e86\u80fd\u591f\u6b63\u5e38\u4f7f\u7528\u8be5\u529f\u80fd\uff0c\u6211\u4eec\u9700\u8981\u83b7\u53d6\u60a8\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5141\u8bb8\u6211\u4eec\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4");
                        alert.setBackgroundColorInt(Color.RED);
                        alert.show();
                        scope.showRequestReasonDialog(deniedList,
                                "\u4e3a\u4e86\u66f4\u597d\u7684\u4f53\u9a8c\uff0c\u6211\u4eec\u9700\u8981\u83b7\u53d6\u60a8\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u5141\u8bb8\u6211\u4eec\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4",
                                "\u597d\u7684", "\u53d6\u6d88");
                    }
                };
                // Called for permissions that can now only be granted from the system settings
                // screen.
                request.forwardToSettingsCallback = new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(b2.a_2 scope, List<String> deniedList) {
                        scope.g(deniedList,
                                "\u60a8\u9700\u8981\u5728\u201c\u8bbe\u7f6e\u201d\u4e2d\u624b\u52a8\u6388\u4e88\u5fc5\u8981\u7684\u6743\u9650",
                                "\u597d\u7684", "\u53d6\u6d88");
                    }
                };
                request.request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // The picker opens only when every requested permission is granted. Its
                        // request code 100 is the one onActivityResult checks.
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("application/pdf");
                            PdfCompressActivity.this.startActivityForResult(intent, 100);
                        } else {
                            // Any denial sets the flag. The check at the top of this listener then
                            // stops further requests for as long as write storage permission stays
                            // ungranted, for example until it is enabled in settings.
                            AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
                            Toast.makeText(PdfCompressActivity.this,
                                    "\u8fd9\u4e9b\u6743\u9650\u88ab\u62d2\u7edd: " + deniedList, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        compressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedUri != null) {
                    Toast.makeText(PdfCompressActivity.this, "\u8bf7\u7a0d\u7b49\uff0c\u6b63\u5728\u8f6c\u5316\u4e2d", Toast.LENGTH_SHORT)
                            .show();
                    // A new task is created for each tap, because an AsyncTask can execute only
                    // once. selectedUri arrives as params[0].
                    new PdfCompressorTask(PdfCompressActivity.this).execute(selectedUri);
                } else {
                    Toast.makeText(PdfCompressActivity.this, "\u8bf7\u9009\u62e9\u4e00\u4e2a\u6587\u4ef6", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void loadPdf(Uri uri) {
        // Used for both the picked file and the compressed result. It opens at the first page with
        // vertical swiping and a scroll handle.
        PDFView.Configurator configurator = pdfView.new Configurator(new UriSource(uri), null);
        configurator.defaultPage = 0;
        configurator.enableSwipe = true;
        configurator.swipeHorizontal = false;
        configurator.scrollHandle = new DefaultScrollHandle(this);
        configurator.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous selection and preview.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri = data.getData();
            loadPdf(selectedUri);
        }
    }

    /**
     * 定义一个异步任务来处理PDF压缩
     */
    public final class PdfCompressorTask extends AsyncTask<Uri, Void, File> {
        /**
         * The activity passed in from the compress button, used for the dialog, the content
         * resolver and the result toast.
         */
        public Context context;
        public ProgressDialog progressDialog;

        public PdfCompressorTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Compressing PDF...");
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected File doInBackground(Uri... params) {
            Uri uri = params[0];
            String fileName = android.support.v4.media.a_2.l("compressed_pdf_").append(System.currentTimeMillis())
                    .append(".pdf").toString();
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "ALL IN ONE PDF");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The output path is fixed before reading. On failure this variable is set to null,
            // which is how onPostExecute tells success from failure.
            File outputFile = new File(directory, fileName);
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                PdfReader reader = new PdfReader(inputStream);
                try (OutputStream fileStream = Files.newOutputStream(outputFile.toPath())) {
                    PdfStamper stamper = new PdfStamper(reader, fileStream);
                    // Page numbers start at 1 here, so the loop covers 1 through getNumberOfPages.
                    // For example, 3 pages give pageEnd 4 and the loop visits pages 1, 2 and 3.
                    int pageEnd = reader.getNumberOfPages() + 1;
                    for (int page = 1; page < pageEnd; page++) {
                        PdfDictionary xObjects = reader.getPageN(page).getAsDict(PdfName.RESOURCES)
                                .getAsDict(PdfName.XOBJECT);
                        // A page without an XObject dictionary has no images to rewrite.
                        if (xObjects != null) {
                            for (PdfName name : xObjects.getKeys()) {
                                PdfObject object = xObjects.get(name);
                                // Only indirect entries are examined; direct objects in the
                                // dictionary are left as they are.
                                if (object.isIndirect()) {
                                    PdfDictionary dictionary = (PdfDictionary) PdfReader.getPdfObject(object);
                                    // Form XObjects and other non-image subtypes are left
                                    // unchanged.
                                    if (dictionary != null && PdfName.IMAGE.equals(dictionary.get(PdfName.SUBTYPE))) {
                                        PRStream imageStream = (PRStream) dictionary;
                                        // These are the still-encoded stream bytes. BitmapFactory
                                        // decodes them only when they form a file it understands,
                                        // such as the JPEG data of a DCTDecode image. Other images
                                        // give a null bitmap below and keep their original data.
                                        byte[] streamBytesRaw = PdfReader.getStreamBytesRaw(imageStream);
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = false;
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(streamBytesRaw, 0,
                                                streamBytesRaw.length, options);
                                        if (bitmap != null) {
                                            // Halve the image size and re-encode it as JPEG at quality 50
                                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                                                    (int) (bitmap.getWidth() * 0.5F), (int) (bitmap.getHeight() * 0.5F),
                                                    true);
                                            // The new size is half of each side, truncated by the
                                            // int cast. For example, 1000 x 600 becomes 500 x 300,
                                            // and a width of 999 becomes 499.
                                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                            scaled.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                                            // Stored as is (no Flate on top) and described as a JPEG of the new size.
                                            imageStream.setData(outputStream.toByteArray(), false);
                                            imageStream.put(PdfName.FILTER, PdfName.DCTDECODE);
                                            imageStream.put(PdfName.WIDTH, new PdfNumber(scaled.getWidth()));
                                            imageStream.put(PdfName.HEIGHT, new PdfNumber(scaled.getHeight()));
                                            imageStream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                                            // Bitmap.compress writes a three-channel JPEG with 8
                                            // bits per channel, which is what these two entries
                                            // declare.
                                            imageStream.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
                                            // Decode parameters belonged to the old filter and do
                                            // not apply to the new DCTDecode data.
                                            imageStream.remove(PdfName.DECODEPARMS);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Closing the stamper is what writes the modified PDF. It has to happen inside
                    // this block, before the file stream is closed.
                    stamper.close();
                } finally {
                    // Closed on failure too; the stamper alone is not, as closing it writes the file.
                    reader.close();
                }
            } catch (IOException | DocumentException e) {
                // Failures to open, read or write the PDF, and iText document errors, all make the
                // task return null.
                e.printStackTrace();
                Log.e("PdfCompressorTask", "Error compressing PDF: ", e);
                outputFile = null;
            }
            return outputFile;
        }

        @Override
        protected void onPostExecute(File result) {
            super.onPostExecute(result);
            // Dismissed on both paths, before the outcome toast appears.
            progressDialog.dismiss();
            String message;
            if (result != null) {
                // The viewer switches to the compressed file, but selectedUri still points at the
                // original, so another compress starts again from the original.
                PdfCompressActivity.this.loadPdf(Uri.fromFile(result));
                message = "\u538b\u7f29\u6210\u529f";
            } else {
                message = "\u538b\u7f29\u5931\u8d25";
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
