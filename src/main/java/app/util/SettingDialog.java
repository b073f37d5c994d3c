/*
 * Confirmation dialog built from pt_confirm_dialog with the dialog style. The message goes into
 * the text view, OK is handled by a ScreenActionClickListener that gets this dialog and the code
 * 13, and cancel only dismisses.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.click.ScreenActionClickListener;
import com.nicai.caixunhelper.R;

/** Confirmation dialog of a setting: OK tells {@link #callback} and closes; cancel closes. */
public class SettingDialog extends Dialog {
    public interface Callback {
        void onConfirm();
    }

    /**
     * The constructor does not set this field, so the caller assigns it after building the dialog.
     */
    public Callback callback;

    public SettingDialog(Context context, String message) {
        super(context, R.style.dialog);
        setContentView(R.layout.pt_confirm_dialog);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        findViewById(R.id.confirm_ok).setOnClickListener(new ScreenActionClickListener(this, 13));
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> dismiss());
    }
}
