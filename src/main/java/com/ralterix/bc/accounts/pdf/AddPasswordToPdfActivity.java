/*
 * Encrypts a PDF with a password. Picking goes through PdfPicker, which starts a chooser under
 * request code PICK_PDF; onActivityResult copies the chosen document into the cache and records it
 * in pdfFile and nameText. addPassword then runs EncryptTask, which loads the file, protects it
 * and saves a new file off the main thread before a toast reports the outcome. The nested
 * callbacks tie the storage permission flow to this activity.
 */
package com.ralterix.bc.accounts.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.click.ToolClickListener;
import app.popup.AppBaseActivity;
import app.settings.SettingsClickListener;
import app.util.AppPreferences;
import app.util.ClickActionListener;

/**
 * Puts a password on a PDF: pick it (after the storage permission), type the password, and an
 * AES-128 encrypted copy is written to Documents/ALL IN ONE PDF.
 */
public class AddPasswordToPdfActivity extends AppBaseActivity {
    public static final int defaultFlag = 0;
    /**
     * The request code onActivityResult matches; results under any other code are ignored there.
     */
    public static final int PICK_PDF = 31;
    /** Local copy of the picked PDF. */
    public File pdfFile;
    public TextView nameText;
    public final PdfPicker pickPdfLauncher = new PdfPicker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the preferences before any listener or callback can write to
        // AppPreferences.preference.
        AppPreferences.init(this);
        setContentView(R.layout.activity_add_password_pdf);
        nameText = findViewById(R.id.pwd_pdf_name);
        findViewById(R.id.title_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.pwd_select).setOnClickListener(new ToolClickListener(this, 7));
        TextInputEditText input = findViewById(R.id.pwd_input);
        TextInputLayout layout = findViewById(R.id.pwd_input_layout);
        findViewById(R.id.pwd_confirm).setOnClickListener(new ClickActionListener(this, input, layout, 2));
    }

    /** Starts the document picker for this screen (ActivityResultLauncher's launch). */
    public final class PdfPicker {
        public void launch(Intent intent, Object options) {
            // The options argument is ignored, and the result always comes back to
            // onActivityResult with PICK_PDF.
            startActivityForResult(intent, PICK_PDF);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results leave pdfFile and the shown name
        // unchanged.
        if (requestCode != PICK_PDF || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File dir = new File(getCacheDir(), "pdf");
        dir.mkdirs();
        // The millisecond timestamp gives each pick its own file name.
        File copy = new File(dir, "picked_" + System.currentTimeMillis() + ".pdf");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Set only after the whole copy has succeeded, so a failed read keeps the earlier
            // pdfFile.
            pdfFile = copy;
            nameText.setText("选择的PDF: " + data.getData().getLastPathSegment());
        } catch (Exception e) {
            Toast.makeText(this, "读取PDF失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** Encrypts the PDF at uri with password as user and owner password, in the background. */
    public void addPassword(Uri uri, String password) {
        new EncryptTask(uri, password).execute();
    }

    final class EncryptTask extends AsyncTask<Void, Void, File> {
        final Uri uri;
        final String password;

        EncryptTask(Uri uri, String password) {
            this.uri = uri;
            this.password = password;
        }

        @Override
        protected File doInBackground(Void... voids) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
            dir.mkdirs();
            File out = new File(dir, "encrypted_pdf_" + System.currentTimeMillis() + ".pdf");
            // Reads new File(uri.getPath()), so the uri must carry a plain file path, such as
            // Uri.fromFile(pdfFile). Try-with-resources closes the document after saving.
            try (PDDocument doc = Loader.loadPDF(new File(uri.getPath()))) {
                // The same password is used both to open and to own the document, and a fresh
                // AccessPermission grants every permission to whoever opens it.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
                doc.save(out);
                return out;
            } catch (Exception e) {
                e.printStackTrace();
                // Null is the failure signal that onPostExecute turns into the failure toast.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            // Runs on the main thread after doInBackground, so showing a toast here is allowed.
            Toast.makeText(AddPasswordToPdfActivity.this, result != null
                    ? "加密成功，PDF 保存到 Document / ALL IN ONE PDF" : "加密失败", Toast.LENGTH_LONG).show();
        }
    }

    public static final class ExplainReasonCallback extends app.pdfconvert.ExplainReasonCallback {
        public ExplainReasonCallback(AddPasswordToPdfActivity activity) {
            super(activity);
        }
    }

    public static final class ForwardToSettingsCallback extends app.settings.SettingsForwardCallback {
        public ForwardToSettingsCallback(AddPasswordToPdfActivity activity) {
            super(activity);
        }
    }

    /** With storage granted, opens the PDF picker; a refusal is remembered. */
    public static final class RequestCallback implements com.permissionx.guolindev.callback.RequestCallback {
        public final AddPasswordToPdfActivity activity;

        public RequestCallback(AddPasswordToPdfActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List grantedList, List deniedList) {
            if (allGranted) {
                new SettingsClickListener(activity, 8).onClick(null);
            } else {
                // Any refusal stores isGetFilePremiss as true, and the toast shows deniedList in
                // its default text form.
                AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
                Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
            }
        }
    }
}
