/*
 * Reads a picture path and a file name from the launching intent. It shows the decoded picture and
 * puts the name in an editable field. The back and save buttons get listeners bound to this
 * activity.
 */
package com.ralrobex.pic_toolslibrary.pdf.base;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.scan.ScanActivity;
import com.nicai.caixunhelper.R;

/**
 * End of the PDF-to-picture conversion: shows the last page (extra savePath) under the name
 * fileNameTemp; "save" copies it to the gallery folder.
 */
public class SaveEndActivity extends ScanActivity {
    public String imagePath;
    public ImageView resultImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_end);
        // Stays null when the extra is missing, and then the image view is left empty.
        imagePath = getIntent().getStringExtra("savePath");
        ((EditText) findViewById(R.id.save_end_name)).setText(getIntent().getStringExtra("fileNameTemp"));
        resultImageView = findViewById(R.id.save_end_image);
        if (imagePath != null) {
            // decodeFile returns null for an unreadable or non-image file, which leaves the view
            // blank rather than throwing.
            resultImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        findViewById(R.id.save_end_back).setOnClickListener(new ActivityClickListener(this, 9));
        findViewById(R.id.save_end_save).setOnClickListener(new ScreenActionClickListener(this, 12));
    }
}
