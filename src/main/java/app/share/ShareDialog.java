/*
 * Confirmation dialog built from pt_confirm_dialog with the dialog style. The message goes into
 * the text view, OK is handled by a ToolActionClickListener that gets this dialog and the code 26,
 * and cancel only dismisses.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.click.ToolActionClickListener;
import com.nicai.caixunhelper.R;

/** Asks before sharing: OK tells {@link #callback} and closes; cancel closes. */
public class ShareDialog extends Dialog {
    public interface Callback {
        void onConfirm();
    }

    /**
     * The constructor does not set this field, so the caller assigns it after building the dialog.
     */
    public Callback callback;

    public ShareDialog(Context context, String message) {
        super(context, R.style.dialog);
        setContentView(R.layout.pt_confirm_dialog);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        findViewById(R.id.confirm_ok).setOnClickListener(new ToolActionClickListener(this, 26));
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> dismiss());
    }
}
