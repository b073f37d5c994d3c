/*
 * Builds the consent dialog by passing Gravity.CENTER and two fractions to BaseDialogFragment. Two
 * PolicySpan objects sit in public fields so the consent text can attach them. Each span opens
 * PolicyToolsActivity with a title and a policy URL, and its flag chooses the privacy or the user
 * version of both.
 */
package app.util;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import app.databinding.DialogPrivacyBinding;
import app.policy.PolicyConstants;
import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity;

/**
 * First-launch privacy consent (layout dialog_privacy, filled by BaseDialogFragment). Agree and
 * decline go to {@link #listener} and close the dialog; the two links open the policy pages.
 */
public final class PrivacyDialogFragment extends BaseDialogFragment<DialogPrivacyBinding> {

    public interface Listener {
        void onResult(boolean agreed);
    }

    public Listener listener;
    /**
     * false selects the user-agreement title and URL, and true selects the privacy-policy ones.
     */
    public final ClickableSpan userAgreementSpan = new PolicySpan(false);
    public final ClickableSpan privacyPolicySpan = new PolicySpan(true);

    public PrivacyDialogFragment() {
        super(Gravity.CENTER, 0.8f, 0f);
    }

    final class PolicySpan extends ClickableSpan {
        final boolean privacy;

        PolicySpan(boolean privacy) {
            this.privacy = privacy;
        }

        @Override
        public void onClick(View widget) {
            // The activity starts from the widget's context, the same context that supplies the
            // title string.
            Intent intent = new Intent(widget.getContext(), PolicyToolsActivity.class);
            intent.putExtra("TITLE", widget.getContext().getString(privacy ? R.string.private_url : R.string.user_url));
            // The title comes from string resources, and the page address comes from
            // PolicyConstants.
            intent.putExtra("CONTENT", privacy ? PolicyConstants.privacyUrl : PolicyConstants.userUrl);
            widget.getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The colour comes from the builder's foreground span; no underline.
            ds.setUnderlineText(false);
        }
    }
}
