/*
 * Sets up the add-text screen. The text field starts black, in the default typeface, at a size
 * scaled to the screen width. The four buttons are handled by listener classes that receive this
 * activity. Those listeners work through the public fields here (the input, typeface, colour,
 * size, and the font dialog, list and adapter), so these fields are shared state.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ListView;

import adapters.FontListAdapter;
import app.listeners.AddTextCloseListener;
import app.listeners.AddTextColorDialogListener;
import app.listeners.AddTextConfirmListener;
import app.listeners.AddTextFontDialogListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** Types a text with a font and colour; confirm hands it to page 2 as a bitmap. */
public class AddTextPageActivity extends AppBaseActivity {
    public int screenWidth, screenHeight;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor = Color.BLACK;
    public float textSize;
    public EditText textInput;
    /**
     * The font dialog, list, names and adapter are not assigned in onCreate and stay null until a
     * listener sets them.
     */
    public Dialog fontDialog;
    public ListView fontListView;
    public String[] fontNames;
    public FontListAdapter fontAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity_add_text);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Scales a 100px size from a 1080px-wide screen: a 720px width gives about 66.7, and 1440
        // gives about 133.3.
        textSize = screenWidth * 100 / 1080f;
        textInput = findViewById(R.id.textInput);
        // COMPLEX_UNIT_PX makes the number count as pixels, not as sp that would be scaled again.
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textInput.setTextColor(textColor);
        findViewById(R.id.close).setOnClickListener(new AddTextCloseListener(this));
        findViewById(R.id.colorBtn).setOnClickListener(new AddTextColorDialogListener(this));
        findViewById(R.id.fontBtn).setOnClickListener(new AddTextFontDialogListener(this));
        findViewById(R.id.done).setOnClickListener(new AddTextConfirmListener(this));
    }
}
