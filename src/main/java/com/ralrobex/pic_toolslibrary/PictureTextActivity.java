/*
 * Writes multi-line text onto a picked photo. onImagePicked keeps the photo in bitmap and
 * sourceImage and shows it. TextRenderTask is given a typeface or font file, the text and a size.
 * It copies the source, draws the lines centred in selectedColor and writes a PNG. It then returns
 * the picture and the save outcome to the UI thread. The colour card and the run button pass this
 * activity to listener classes.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;

import java.io.File;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.util.AdManager;

// Writes text onto a photo in the chosen colour and saves the PNG.
public class PictureTextActivity extends BasePhotoActivity {
    public Bitmap bitmap;
    public Bitmap sourceImage;
    /**
     * This typeface is used when fontPath is empty, and TextRenderTask takes the font file instead
     * whenever one is given.
     */
    public Typeface typeface = Typeface.DEFAULT_BOLD;
    // A font file; empty means typeface.
    public String fontPath = "";
    /**
     * TextRenderTask reads this field when it draws, not when it is built, so the colour current
     * at that moment is the one used.
     */
    public int selectedColor = Color.WHITE;
    public Binding binding;

    public static final class Binding {
        public final EditText textEdit;
        public final TextInputLayout textLayout;
        public final SeekBar sizeSeekBar;
        public final CardView colorCard;
        public final ImageView imageView;

        Binding(PictureTextActivity activity) {
            textEdit = activity.findViewById(R.id.text_edit);
            textLayout = activity.findViewById(R.id.text_layout);
            sizeSeekBar = activity.findViewById(R.id.text_size_seek);
            colorCard = activity.findViewById(R.id.text_color_card);
            imageView = activity.findViewById(R.id.text_image);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_text);
        binding = new Binding(this);
        // The card starts out showing the default colour that a first render would use.
        binding.colorCard.setCardBackgroundColor(selectedColor);
        titleBar(this, R.string.clickb_text).setOnClickListener(new ActivityClickListener(this, 6));
        findViewById(R.id.text_pick).setOnClickListener(new ToolClickListener(this, 5));
        binding.colorCard.setOnClickListener(new ToolActionClickListener(this, 8));
        findViewById(R.id.text_run).setOnClickListener(new DispatchingClickListener(this, 9));
    }

    @Override
    protected void onImagePicked(Bitmap picked) {
        bitmap = picked;
        sourceImage = picked;
        binding.imageView.setImageBitmap(picked);
    }

    public File createOutputFile() {
        // The sub-path goes to the base class's outputFile, which builds the File that the task
        // writes.
        return outputFile("工具箱/图片加文字");
    }

    public static final class Callback implements AdManager.Callback {
        private final PictureTextActivity activity;

        public Callback(PictureTextActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.pickImage();
        }
    }

    // Draws the text lines centred on a copy of the source; size is a share of the width.
    public class TextRenderTask extends Thread {
        final Typeface face;
        final Bitmap source;
        final File file;
        final String font;
        final String text;
        final int size;

        public TextRenderTask(Typeface face, Bitmap source, File file, String font, String text, int size) {
            this.face = face;
            this.source = source;
            this.file = file;
            this.font = font;
            this.text = text;
            this.size = size;
        }

        @Override
        public void run() {
            Bitmap out = null;
            boolean saved = false;
            try {
                // A mutable ARGB_8888 copy lets Canvas draw on it, while source stays unchanged
                // for a later render.
                out = source.copy(Bitmap.Config.ARGB_8888, true);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // A non-empty font path takes priority over face. If createFromFile throws, the
                // catch below leaves out as the copy without text.
                paint.setTypeface(TextUtils.isEmpty(font) ? face : Typeface.createFromFile(font));
                paint.setColor(selectedColor);
                paint.setTextAlign(Paint.Align.CENTER);
                // Text size is (size+5)/200 of the width. For example, size 15 on a 1000 px wide
                // photo gives 1000*20/200 = 100 px, and size 0 still gives 25 px.
                paint.setTextSize(out.getWidth() * (size + 5) / 200f);
                // The shadow is half-transparent black offset by 1 px, so light text stands out on
                // light areas.
                paint.setShadowLayer(2, 1, 1, 0x80000000);
                String[] lines = text.split("\n");
                float lineHeight = paint.getFontSpacing();
                // This centres the whole block vertically: it takes half the free height, then
                // subtracts the negative ascent to reach the first baseline. For example, a height
                // of 1000 with 2 lines of 120 starts at 380 plus the ascent's size.
                float y = (out.getHeight() - lineHeight * lines.length) / 2 - paint.ascent();
                Canvas canvas = new Canvas(out);
                for (String line : lines) {
                    // With Align.CENTER, x is the middle of each line, so width/2 centres every
                    // line on its own.
                    canvas.drawText(line, out.getWidth() / 2f, y, paint);
                    y += lineHeight;
                }
                saved = writePng(out, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These final copies let the lambda capture out and saved. shown can be the copy
            // without text if drawing failed after copying.
            Bitmap shown = out;
            boolean ok = saved;
            runOnUiThread(() -> {
                if (shown != null) binding.imageView.setImageBitmap(shown);
                // null is passed whenever the PNG write did not succeed or was never reached.
                showSaved(ok ? file : null);
            });
        }
    }
}
