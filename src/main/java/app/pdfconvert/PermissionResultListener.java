/*
 * PermissionX result handler for PdfToImageFragment: on a full grant it opens a chooser for one
 * openable PDF, answered to the fragment under request code 2. On a refusal it stores the same
 * isGetFilePremiss flag and toasts the denied list.
 */
package app.pdfconvert;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;
import app.util.AppPreferences;

/** With storage granted, the fragment picks its PDF (request 2); a refusal is remembered. */
public final class PermissionResultListener implements RequestCallback {
    public final PdfToImageFragment fragment;

    public PermissionResultListener(PdfToImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("application/pdf");
            // CATEGORY_OPENABLE limits the choices to documents that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select PDF"), 2);
        } else {
            AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
            Toast.makeText(fragment.f(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }
}
