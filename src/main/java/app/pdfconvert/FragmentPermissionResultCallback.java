/*
 * PermissionX result handler for ImageToPdfFragment: on a full grant it opens the system content
 * picker for several images, whose result reaches the fragment's onActivityResult under request
 * code 1.
 */
package app.pdfconvert;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;
import app.util.AppPreferences;

/** With storage granted, the fragment picks its pictures (request 1); a refusal is remembered. */
public final class FragmentPermissionResultCallback implements RequestCallback {
    public final ImageToPdfFragment fragment;

    public FragmentPermissionResultCallback(ImageToPdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            fragment.startActivityForResult(intent, 1);
        } else {
            // allGranted is false even when only some permissions were refused, so a partial
            // refusal also stores isGetFilePremiss before the toast lists the denied ones.
            AppPreferences.preference.edit().putBoolean("isGetFilePremiss", true).apply();
            Toast.makeText(fragment.requireContext(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }
}
