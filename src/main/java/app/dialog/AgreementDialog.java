/*
 * Builds one spannable sentence in onCreate: a lead-in, a link to the user agreement, a joining
 * word, a link to the privacy policy, and a closing part. Each link opens PolicyToolsSetActivity
 * with a title and an address from PolicyConstants. Both buttons dismiss first and then call the
 * callback if one is set. The callback is read at click time, so it can be assigned any time
 * before a button is pressed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.account.AgreementCallback;
import app.policy.PolicyConstants;
import com.nicai.caixunhelper.R;
import com.valbelix.setting.PolicyToolsSetActivity;

/**
 * First-launch agreement: the text links to the user agreement and privacy policy; agree or
 * disagree goes to {@link #callback}.
 */
public class AgreementDialog extends Dialog {
    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    public AgreementCallback callback;

    public AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The dialog is not cancelable, so the back key and outside touches cannot close it; only
        // the two buttons can.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        Context c = getContext();
        SpannableStringBuilder text = new SpannableStringBuilder(c.getString(R.string.red_all));
        appendLink(text, c.getString(R.string.dialog_user_url), c.getString(R.string.user_url), PolicyConstants.userUrl);
        text.append(c.getString(R.string.acc_and));
        appendLink(text, c.getString(R.string.dialog_private_url), c.getString(R.string.private_url), PolicyConstants.privacyUrl);
        text.append(c.getString(R.string.dialog_txt_3));
        TextView content = findViewById(R.id.agreement_content);
        content.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Dismissing before the callback means the dialog is gone whatever the callback does next.
        findViewById(R.id.agreement_agree).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onAgree();
            }
        });
        findViewById(R.id.agreement_disagree).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDisagree();
            }
        });
    }

    /**
     * Records the builder's length before appending, so the span covers exactly the label. For
     * example, a 10-character lead-in and a 6-character label give a span of 10 to 16.
     * EXCLUSIVE_EXCLUSIVE keeps text appended later outside the link.
     */
    private void appendLink(SpannableStringBuilder text, String label, String title, String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), PolicyToolsSetActivity.class);
                // The opened screen receives the title under TITLE and the address under CONTENT.
                intent.putExtra("TITLE", title);
                intent.putExtra("CONTENT", url);
                getContext().startActivity(intent);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
