/*
 * PermissionX result handler for ImageToPdfActivity that works like the fragment version. On a
 * full grant it opens a multi-select image picker answered to the activity under request code 1.
 * Otherwise it stores the isGetFilePremiss refusal flag and lists the denied permissions in a
 * toast.
 */
package app.pdfconvert;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;
import app.util.AppPreferences;
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

/** With storage granted, picks the pictures for the PDF (request 1); a refusal is remembered. */
public final class PermissionResultCallback implements RequestCallback {
    public final ImageToPdfActivity activity;

    public PermissionResultCallback(ImageToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, 1);
        } else {
            // The flag is written even when only some permissions were denied.
            AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
            Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }
}
