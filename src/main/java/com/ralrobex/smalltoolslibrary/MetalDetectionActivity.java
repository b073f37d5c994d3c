/*
 * Shows the metal detector layout and hooks its title bar to a ScreenActionClickListener of kind
 * 26; nothing else is set up here.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ScreenActionClickListener;
import app.popup.AppBaseActivity;

// Metal detector page: the tree gives it only its back control.
public class MetalDetectionActivity extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detection);
        BasePhotoActivity.titleBar(this, R.string.clickb_metal).setOnClickListener(new ScreenActionClickListener(this, 26));
    }
}
