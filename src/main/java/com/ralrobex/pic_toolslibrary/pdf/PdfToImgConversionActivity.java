/*
 * Hosts two fragments on one page, one converting PDF to pictures and one converting pictures to
 * PDF, each in its own layout container, plus a back button listener.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.os.Bundle;

import app.click.ActivityClickListener;
import app.pdfconvert.ImageToPdfFragment;
import app.pdfconvert.PdfToImageFragment;
import app.popup.AppBaseActivity;
import app.util.AppPreferences;
import com.nicai.caixunhelper.R;

/** PDF conversion page: PDF to pictures above, pictures to PDF below. */
public class PdfToImgConversionActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.init(this);
        setContentView(R.layout.activity_pdf_conversion);
        findViewById(R.id.title_back_img).setOnClickListener(new ActivityClickListener(this, 8));
        // setContentView must come first so both container ids exist. Both fragments go in one
        // transaction, so they are committed together.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.pdf_to_image_container, new PdfToImageFragment())
                .add(R.id.image_to_pdf_container, new ImageToPdfFragment())
                .commit();
    }
}
