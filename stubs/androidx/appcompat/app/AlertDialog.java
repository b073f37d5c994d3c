// Stand-in for AppCompat AlertDialog: title, message, custom view and buttons laid out by its AlertController
// when the dialog is created; Builder fills the controller's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AlertDialog extends AppCompatDialog {
    public final AlertController mAlert;

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlert = new AlertController(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mAlert.setTitle(title);
    }

    public void setView(View view) {
        mAlert.mView = view;
    }

    /** null until the dialog is created (shown) */
    public Button getButton(int whichButton) {
        return mAlert.getButton(whichButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.installContent();
    }

    /**
     * Has no setters such as setTitle or setMessage, unlike AppCompat's Builder, so callers fill
     * params directly, and no message can be passed through it.
     */
    public static class Builder {
        public final AlertController.AlertParams params;
        private final int theme;

        public Builder(Context context, int themeResId) {
            params = new AlertController.AlertParams(context);
            theme = themeResId;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(params.mContext, theme);
            params.apply(dialog.mAlert);
            return dialog;
        }
    }
}
