/*
 * A Dialog in the dialog style using the confirm layout: the constructor sets the message text,
 * makes cancel dismiss directly, and routes OK through DispatchingClickListener with code 15.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.click.DispatchingClickListener;
import com.nicai.caixunhelper.R;

/** General confirmation dialog: OK tells {@link #confirmListener} and closes; cancel closes. */
public class CommonDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Not set by the constructor, so the caller assigns it after creating the dialog.
     */
    public ConfirmListener confirmListener;

    public CommonDialog(Context context, String message) {
        super(context, R.style.dialog);
        // This must come before the findViewById calls below, which find nothing until the content
        // view is set.
        setContentView(R.layout.pt_confirm_dialog);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        findViewById(R.id.confirm_ok).setOnClickListener(new DispatchingClickListener(this, 15));
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> dismiss());
    }
}
