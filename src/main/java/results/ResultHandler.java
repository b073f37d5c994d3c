/*
 * Receives the PermissionX request result: when every permission was granted it starts
 * PdfViewerActivity from the MenuFragment host, otherwise it shows a long toast listing the denied
 * permissions.
 */
package results;

import android.content.Intent;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import app.account.MenuFragment;
import app.pdfviewer.PdfViewerActivity;

/** Answer of the tools tab's storage request for "view PDF" (kind 4): opens the PDF viewer. */
public final class ResultHandler implements RequestCallback {
    public final Object host;
    public final int kind;

    public ResultHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // host must be a MenuFragment, or the cast throws ClassCastException.
        MenuFragment fragment = (MenuFragment) host;
        if (allGranted) {
            fragment.s0(new Intent(fragment.f0(), PdfViewerActivity.class));
        } else {
            Toast.makeText(fragment.f0(), "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }
}
