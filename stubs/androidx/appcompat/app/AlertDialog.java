// Stand-in for AppCompat AlertDialog: title, message, custom view and buttons laid out by its AlertController
// when the dialog is created; Builder fills the controller's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AlertDialog extends b_2 {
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

    public static class Builder {
        public final AlertController.AlertParams params;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            params = new AlertController.AlertParams(context);
            theme = themeResId;
        }

        public Context getContext() {
            return params.mContext;
        }

        public Builder setTitle(CharSequence title) {
            params.mTitle = title;
            return this;
        }

        /** setTitle */
        public Builder d(CharSequence title) {
            return setTitle(title);
        }

        public Builder setView(View view) {
            params.mView = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.mPositiveButtonText = text;
            params.mPositiveButtonListener = listener;
            return this;
        }

        /** setPositiveButton */
        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.mNegativeButtonText = text;
            params.mNegativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(params.mContext, theme);
            params.apply(dialog.mAlert);
            return dialog;
        }
    }
}
