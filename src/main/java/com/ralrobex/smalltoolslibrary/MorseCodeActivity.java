/*
 * Encodes typed text to Morse. onCreate binds the views and gives the encode, top encode and copy
 * buttons listeners that receive this activity, so they can reach binding for the input and result
 * views. MorseEncoder holds the code table and the pure encode step and keeps no Android state.
 */
package com.ralrobex.smalltoolslibrary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;

// Text to Morse code; the result can be copied.
public class MorseCodeActivity extends AppBaseActivity {
    public Binding binding;

    public static final class Binding {
        public final ViewGroup rootLayout;
        public final EditText inputEdit;
        public final TextInputLayout inputLayout;
        public final View resultLayout;
        public final TextView resultText;

        Binding(MorseCodeActivity activity) {
            rootLayout = activity.findViewById(R.id.morse_root);
            inputEdit = activity.findViewById(R.id.morse_input);
            inputLayout = activity.findViewById(R.id.morse_input_layout);
            resultLayout = activity.findViewById(R.id.morse_result_layout);
            resultText = activity.findViewById(R.id.morse_result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code);
        binding = new Binding(this);
        BasePhotoActivity.titleBar(this, R.string.clickb_morse).setOnClickListener(new ActivityClickListener(this, 21));
        findViewById(R.id.morse_encode).setOnClickListener(new DispatchingClickListener(this, 19));
        findViewById(R.id.morse_encode_top).setOnClickListener(new ToolClickListener(this, 21));
        findViewById(R.id.morse_copy).setOnClickListener(new ToolActionClickListener(this, 21));
    }

    // International Morse: letters split by a space, words by " / "; other characters become "?".
    public static final class MorseEncoder {
        /**
         * Filled once in the static block from two parallel sources: the i-th character of keys
         * maps to codes[i]. Both must keep the same order and the same length, 54 entries.
         */
        private static final Map<Character, String> CODES = new HashMap<>();

        static {
            String keys = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
            String[] codes = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
                    "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
                    "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----.",
                    ".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...", "---...",
                    "-.-.-.", "-...-", ".-.-.", "-....-", "..--.-", ".-..-.", "...-..-", ".--.-."};
            // Loops over codes.length, so an extra key character with no code is ignored, while an
            // extra code would run past the end of keys and throw.
            for (int i = 0; i < codes.length; i++) CODES.put(keys.charAt(i), codes[i]);
        }

        public String encode(String text) {
            StringBuilder out = new StringBuilder();
            // Trims and upper-cases with Locale.ROOT, so lower-case letters find their entries
            // whatever the device locale, then splits on runs of whitespace. Blank input leaves
            // one empty word, which is skipped below, so the result is an empty string.
            for (String word : text.trim().toUpperCase(Locale.ROOT).split("\\s+")) {
                if (word.isEmpty()) continue;
                // The separator goes only between words, so "sos hi" gives "... --- ... / ....
                // ..".
                if (out.length() > 0) out.append(" / ");
                for (int i = 0; i < word.length(); i++) {
                    String code = CODES.get(word.charAt(i));
                    if (i > 0) out.append(' ');
                    // Characters outside the table, such as '#' or a Chinese character, take the
                    // code of '?'. That key is itself in the table, so nothing null is appended.
                    out.append(code != null ? code : CODES.get('?'));
                }
            }
            return out.toString();
        }
    }
}
