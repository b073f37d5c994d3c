/*
 * Shows the spirit level layout and binds its title bar to an ActivityClickListener of kind 23; no
 * sensors or other state are set up here.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ActivityClickListener;
import app.popup.AppBaseActivity;

// Spirit level page: the tree gives it only its back control.
public class SmallLevelActivity extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_level);
        BasePhotoActivity.titleBar(this, R.string.clickb_level).setOnClickListener(new ActivityClickListener(this, 23));
    }
}
