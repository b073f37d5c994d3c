// Stand-in for AppCompat AlertController: builds an AlertDialog's content (title, message, custom view,
// negative and positive buttons; a button click tells its listener, then dismisses).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertController {
    private final AlertDialog dialog;
    CharSequence mTitle;
    private TextView mTitleView;
    public CharSequence mMessage;
    public TextView mMessageView;
    View mView;
    CharSequence mPositiveText, mNegativeText;
    DialogInterface.OnClickListener mPositiveListener, mNegativeListener;
    private Button mPositive, mNegative;

    AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    void setTitle(CharSequence title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
            mTitleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
    }

    Button getButton(int which) {
        // Any other button, the neutral one included, gives null here, whereas AppCompat returns
        // its neutral button.
        return which == DialogInterface.BUTTON_POSITIVE ? mPositive : which == DialogInterface.BUTTON_NEGATIVE ? mNegative : null;
    }

    /**
     * Builds the views in code with no icon, neutral button or list, unlike AppCompat, which
     * inflates its layout resource and supports all three.
     */
    void installContent() {
        Context c = dialog.getContext();
        int pad = (int) (20 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        mTitleView = new TextView(c);
        mTitleView.setTextSize(20);
        root.addView(mTitleView);
        setTitle(mTitle);
        mMessageView = new TextView(c);
        // The message view is added even when mMessage is null, whereas AppCompat hides it then.
        mMessageView.setText(mMessage);
        mMessageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(mMessageView);
        if (mView != null) root.addView(mView);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        mNegative = button(bar, mNegativeText, DialogInterface.BUTTON_NEGATIVE, mNegativeListener);
        mPositive = button(bar, mPositiveText, DialogInterface.BUTTON_POSITIVE, mPositiveListener);
        root.addView(bar);
        dialog.setContentView(root);
    }

    private Button button(LinearLayout bar, CharSequence text, int which, DialogInterface.OnClickListener listener) {
        Button b = new Button(bar.getContext());
        b.setText(text);
        b.setVisibility(text == null ? View.GONE : View.VISIBLE);
        b.setOnClickListener(v -> {
            if (listener != null) listener.onClick(dialog, which);
            dialog.dismiss();
        });
        bar.addView(b);
        return b;
    }

    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public View mView;
        public CharSequence mPositiveButtonText, mNegativeButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }

        void apply(AlertController a) {
            a.setTitle(mTitle);
            a.mView = mView;
            a.mPositiveText = mPositiveButtonText;
            a.mPositiveListener = mPositiveButtonListener;
            a.mNegativeText = mNegativeButtonText;
            a.mNegativeListener = mNegativeButtonListener;
        }
    }
}
