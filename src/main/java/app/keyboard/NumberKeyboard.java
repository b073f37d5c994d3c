/*
 * Attaches itself to the given KeyboardView as its action listener and edits the amount field's
 * Editable directly on each key. Delete removes the last character, done parses and validates the
 * text, and every other code is appended as a character, with a second decimal point refused.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nicai.caixunhelper.R;

/**
 * Amount keypad (digits, point, delete, confirm) writing into the amount field; confirm hands a
 * positive amount to {@link #amountListener} and refuses anything else.
 */
public class NumberKeyboard implements KeyboardView.OnKeyboardActionListener {
    public EditText amountInput;
    public AmountListener amountListener;
    private final Context context;
    private final KeyboardView keyboardView;

    public interface AmountListener {
        void onAmountEntered(float amount);
    }

    public NumberKeyboard(Context context, Activity activity, EditText amountInput, KeyboardView keyboardView) {
        this.context = context;
        this.amountInput = amountInput;
        this.keyboardView = keyboardView;
        keyboardView.setKeyboard(new Keyboard(context, R.xml.acc_number_keyboard));
        // Preview is off, so a pressed key does not pop up an enlarged bubble.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void show() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = amountInput.getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // On an empty field, delete does nothing.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            float amount;
            try {
                // An empty field or a lone point fails to parse and becomes 0, which the check
                // below rejects.
                amount = Float.parseFloat(text.toString());
            } catch (NumberFormatException e) {
                amount = 0f;
            }
            // The negated comparison also rejects NaN, since NaN > 0 is false. Infinity comes from
            // input too large for a float; for example, forty nines parse to Infinity.
            if (!(amount > 0f) || Float.isInfinite(amount)) {
                Toast.makeText(context, R.string.acc_amount_invalid, Toast.LENGTH_SHORT).show();
            } else if (amountListener != null) {
                amountListener.onAmountEntered(amount);
            }
        } else if (primaryCode != '.' || text.toString().indexOf('.') < 0) {
            text.append((char) primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
