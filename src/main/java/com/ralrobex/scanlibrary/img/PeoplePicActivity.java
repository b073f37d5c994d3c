/*
 * Builds the whole screen in code as a single cancel-labelled button, whose click is handled by an
 * ActivityClickListener of kind 15.
 */
package com.ralrobex.scanlibrary.img;

import android.os.Bundle;
import android.widget.Button;

import app.click.ActivityClickListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** Screen whose only control in the tree is back. */
public class PeoplePicActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText(R.string.cancel_txt);
        back.setOnClickListener(new ActivityClickListener(this, 15));
        setContentView(back);
    }
}
