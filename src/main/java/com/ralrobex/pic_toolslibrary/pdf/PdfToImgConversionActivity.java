package com.ralrobex.pic_toolslibrary.pdf;

import android.content.Intent;
import android.os.Bundle;

import app.click.ActivityClickListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** Hub of the PDF format conversions: PDF to pictures, pictures to PDF, PDF compression. */
public class PdfToImgConversionActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_conversion);
        findViewById(R.id.title_back_img).setOnClickListener(new ActivityClickListener(this, 8));
        findViewById(R.id.conv_pdf_to_img).setOnClickListener(v -> startActivity(new Intent(this, PdfToImageActivity.class)));
        findViewById(R.id.conv_img_to_pdf).setOnClickListener(v -> startActivity(new Intent(this, ImageToPdfActivity.class)));
        findViewById(R.id.conv_compress).setOnClickListener(v -> startActivity(new Intent(this, PdfCompressActivity.class)));
    }
}
