/*
 * One click listener serves two screens, and the constructor that ran decides which. The PDF
 * constructor sets pdfActivity and leaves activity null, and the menu constructor does the
 * reverse. onClick tests pdfActivity first, so the PDF path runs whenever that field is set, and
 * the camera launch runs otherwise.
 */
package app.actions;

import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.pdf.PdfToImageActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;

/**
 * NMMenu red-wine tile: opens the recognition camera in red-wine mode (11).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final NMMenuActivity activity;
    public final int mode;

    /** Set instead of activity for the convert button of PdfToImageActivity (mode 0). */
    public final PdfToImageActivity pdfActivity;

    public ActionClickListener(NMMenuActivity activity, int mode) {
        this.activity = activity;
        this.pdfActivity = null;
        this.mode = mode;
    }

    public ActionClickListener(PdfToImageActivity activity, int mode) {
        this.activity = null;
        this.pdfActivity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (pdfActivity != null) {
            // No PDF chosen: nothing. Without storage permission only the request (code 100) is made.
            if (pdfActivity.selectedPdfUri == null) {
                return;
            }
            // The answer to this request reaches the PDF activity's onRequestPermissionsResult
            // with request code 100. This click takes no further part in it.
            if (pdfActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                pdfActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                // PdfToImageTask is an inner class, so it is created with the qualified new and
                // bound to pdfActivity.
                pdfActivity.new PdfToImageTask().execute();
            }
            return;
        }
        // This line is reached only after the menu constructor ran, so activity holds whatever
        // activity was passed in.
        NewCameraMagnifygActivity.Companion.launch(activity, 11, true);
    }
}
