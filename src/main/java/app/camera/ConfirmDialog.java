/*
 * Dialog in the shared dialog style whose only content is a button built in code in onCreate.
 * Clicks on the button go to a ToolClickListener given this dialog and kind 13. listener is a
 * public field that the caller sets.
 */
package app.camera;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import app.click.ToolClickListener;
import com.nicai.caixunhelper.R;

/** Confirm dialog: its button tells {@link #listener}, then closes. */
public class ConfirmDialog extends Dialog {
    public Listener listener;

    public interface Listener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button confirm = new Button(getContext());
        confirm.setText(R.string.ok_txt);
        confirm.setOnClickListener(new ToolClickListener(this, 13));
        setContentView(confirm);
    }
}
