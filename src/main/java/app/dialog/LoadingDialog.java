/*
 * Sets its layout in onCreate, so the content appears on the first show, and keeps outside taps
 * from dismissing it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nicai.caixunhelper.R;

/** Progress spinner with a "loading" text, shown while work runs. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_dialog_loading);
        // The back key can still cancel it, since setCancelable is not turned off here.
        setCanceledOnTouchOutside(false);
    }
}
