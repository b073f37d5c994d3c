/*
 * Sets up the LED banner screen. After the layout is inflated, a Binding gathers its views and the
 * two colour cards are painted to match the default colour strings. Each control then gets a
 * listener from app.click, which receives this activity and so can read and update the public
 * colour strings and binding. The mode radio group shows the size controls only in sized mode.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;

// LED banner setup: text, colours ("#AARRGGBB"), size and speed; DispatchingClickListener kind 18
// opens Led1Activity (sized text) or Led2Activity (full-height text).
public class LedActivity extends AppBaseActivity {
    // Read by app.camera.CallbackAdapter only to load this class.
    public static int INIT_MARKER;
    /**
     * Kept as "#AARRGGBB" text that matches the card colour set in onCreate: bgColorCard starts at
     * 0xFF000000 and colorCard at 0xFFFF0000. Changing a default here means changing that call
     * too.
     */
    public String backgroundColor = "#FF000000";
    public String textColor = "#FFFF0000";
    public Binding binding;

    public static final class Binding {
        public final EditText textEdit;
        public final View styleLayout;
        public final SeekBar sizeSeekBar;
        public final SeekBar speedSeekBar;
        public final CardView colorCard;
        public final CardView bgColorCard;

        Binding(LedActivity activity) {
            textEdit = activity.findViewById(R.id.led_text);
            styleLayout = activity.findViewById(R.id.led_style_layout);
            sizeSeekBar = activity.findViewById(R.id.led_size_seek);
            speedSeekBar = activity.findViewById(R.id.led_speed_seek);
            colorCard = activity.findViewById(R.id.led_text_color);
            bgColorCard = activity.findViewById(R.id.led_bg_color);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        // Must come after setContentView, since Binding looks up every view with findViewById and
        // would otherwise get nulls.
        binding = new Binding(this);
        binding.colorCard.setCardBackgroundColor(0xFFFF0000);
        binding.bgColorCard.setCardBackgroundColor(0xFF000000);
        BasePhotoActivity.titleBar(this, R.string.clickb_led).setOnClickListener(new ToolActionClickListener(this, 20));
        binding.bgColorCard.setOnClickListener(new ActivityClickListener(this, 20));
        binding.colorCard.setOnClickListener(new ToolClickListener(this, 20));
        findViewById(R.id.led_start).setOnClickListener(new DispatchingClickListener(this, 18));
        ((RadioGroup) findViewById(R.id.led_mode)).setOnCheckedChangeListener((group, id) ->
                binding.styleLayout.setVisibility(id == R.id.led_mode_sized ? View.VISIBLE : View.GONE));
    }
}
