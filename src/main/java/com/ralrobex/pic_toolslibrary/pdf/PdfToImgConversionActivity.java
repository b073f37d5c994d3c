package com.ralrobex.pic_toolslibrary.pdf;

import android.os.Bundle;

import app.click.ActivityClickListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** PDF conversion page: the tree gives it only its back control. */
public class PdfToImgConversionActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_conversion);
        findViewById(R.id.title_back_img).setOnClickListener(new ActivityClickListener(this, 8));
    }
}
