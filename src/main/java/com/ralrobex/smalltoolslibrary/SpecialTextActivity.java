/*
 * Applies a chosen decoration style to typed text. onCreate finds the views, keeps them in public
 * fields for the click listeners, and builds one tappable chip per entry of STYLES. Tapping a chip
 * only writes its name into styleText; conversion, reset and copy are done by the listeners, which
 * read that name.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;

// Decorated text: styleText names the chosen style, ToolActionClickListener kind 24 applies it.
public class SpecialTextActivity extends AppBaseActivity {
    // The style names ToolActionClickListener kind 24 tests for.
    static final String[] STYLES = {"下划线", "上划线", "花朵", "圆环", "波浪线", "双下划线", "删除线", "爱心", "爆炸", "音符"};
    public ViewGroup rootLayout;
    public EditText inputEdit;
    public TextInputLayout inputLayout;
    public View resultLayout;
    public TextView resultText;
    public TextView styleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_text);
        rootLayout = findViewById(R.id.special_root);
        inputEdit = findViewById(R.id.special_input);
        inputLayout = findViewById(R.id.special_input_layout);
        resultLayout = findViewById(R.id.special_result_layout);
        resultText = findViewById(R.id.special_result);
        styleText = findViewById(R.id.special_style);
        // Starts on the first style, so a conversion pressed before any chip is tapped still has a
        // valid style name.
        styleText.setText(STYLES[0]);
        LinearLayout styles = findViewById(R.id.special_styles);
        for (String name : STYLES) {
            TextView chip = new TextView(this);
            chip.setText(name);
            // These padding values are raw pixels, not dp, so chips look smaller on dense screens.
            chip.setPadding(24, 16, 24, 16);
            // Each pass of the loop has its own name variable, so every chip sets the name it
            // shows.
            chip.setOnClickListener(v -> styleText.setText(name));
            styles.addView(chip);
        }
        BasePhotoActivity.titleBar(this, R.string.clickb_special_text).setOnClickListener(new ToolClickListener(this, 22));
        findViewById(R.id.special_convert).setOnClickListener(new ToolActionClickListener(this, 24));
        findViewById(R.id.special_reset).setOnClickListener(new DispatchingClickListener(this, 21));
        findViewById(R.id.special_copy).setOnClickListener(new ScreenActionClickListener(this, 28));
    }
}
