/*
 * Shows the blend editor's menu layout and wires up its two buttons. Each button gets its own
 * listener built around this activity, and what a tap opens is decided inside those listeners.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.os.Bundle;

import app.listeners.MainOpenCreationsListener;
import app.listeners.MainOpenEditorListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** Menu of the blend editor: start editing, or my creations. */
public class MainActivityNew extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity_main);
        findViewById(R.id.btnStartEditor).setOnClickListener(new MainOpenEditorListener(this));
        findViewById(R.id.btnMyCreation).setOnClickListener(new MainOpenCreationsListener(this));
    }
}
