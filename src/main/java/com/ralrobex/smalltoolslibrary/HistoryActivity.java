/*
 * Inflates the history layout and sends the title bar click to a ToolActionClickListener of kind
 * 19.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;

// History page: nothing is recorded yet, so it shows the empty note; back closes.
public class HistoryActivity extends AppBaseActivity {
    // Read by the dialog listeners in app.util only to load this class.
    public static int INIT_MARKER;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        BasePhotoActivity.titleBar(this, R.string.clickb_history).setOnClickListener(new ToolActionClickListener(this, 19));
    }
}
