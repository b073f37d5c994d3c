/*
 * Shows a non-cancelable privacy-consent dialog. The view is inflated from the privacy layout and
 * bound by hand, and the window is sized and placed from the gravity and ratio fields. Then the
 * texts, a styled clickable body and the two button listeners are set. Although the binding type
 * is generic, both lifecycle methods cast this instance to PrivacyDialogFragment, so only that
 * subclass can use them. onViewCreated relies on the binding that onCreateView stored.
 */
package app.util;

import android.graphics.Point;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;
import app.click.ActivityClickListener;
import app.click.ToolClickListener;
import app.databinding.DialogPrivacyBinding;
import androidx.viewbinding.ViewBindings;
import com.nicai.caixunhelper.R;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    public int gravity = Gravity.CENTER;
    public T binding;

    /**
     * This is a fraction of the screen width from 0 to 1, where 0 means the window wraps its
     * content; heightRatio works the same way for height.
     */
    public float widthRatio = 0f;

    public float heightRatio = 0f;

    public BaseDialogFragment() {

    }

    /**
     * A ratio above 1 is dropped and the field keeps 0, so that side falls back to wrap-content. A
     * negative ratio is kept, but it also ends in wrap-content, since only values above 0 are
     * scaled.
     */
    public BaseDialogFragment(int gravity, float widthRatio, float heightRatio) {
        this.gravity = gravity;
        if (widthRatio <= 1) {
            this.widthRatio = widthRatio;
        }
        if (heightRatio <= 1) {
            this.heightRatio = heightRatio;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ((PrivacyDialogFragment) this).getLayoutInflater().inflate(R.layout.dialog_privacy, null, false);
        // id is advanced before each lookup, so if a view is absent the exception below names the
        // first missing one. The binding is built only when all five views are found.
        int id = R.id.agreen;
        TextView agreen = (TextView) ViewBindings.findChildViewById(view, R.id.agreen);
        if (agreen != null) {
            id = R.id.contentTv;
            TextView contentTv = (TextView) ViewBindings.findChildViewById(view, R.id.contentTv);
            if (contentTv != null) {
                id = R.id.not_agreen;
                TextView notAgreen = (TextView) ViewBindings.findChildViewById(view, R.id.not_agreen);
                if (notAgreen != null) {
                    id = R.id.titleTv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.titleTv);
                    if (titleTv != null) {
                        id = R.id.welcomTv;
                        TextView welcomTv = (TextView) ViewBindings.findChildViewById(view, R.id.welcomTv);
                        if (welcomTv != null) {
                            return (binding = (T) new DialogPrivacyBinding((LinearLayout) view, agreen, contentTv,
                                    notAgreen, titleTv, welcomTv)).getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 设置属性
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = gravity;
            Point point = new Point();
            display.getSize(point);
            // The size comes from the screen size times the ratio, truncated, so a 1080-pixel-wide
            // screen with widthRatio 0.8 gives a width of 864.
            if (widthRatio > 0) {
                attr.width = (int) (point.x * widthRatio);
            } else {
                attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (heightRatio > 0) {
                attr.height = (int) (point.y * heightRatio);
            } else {
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(attr);
        }
        PrivacyDialogFragment privacy = (PrivacyDialogFragment) this;
        // Because the dialog is not cancelable, back presses and outside taps do not close it, and
        // the user has to pick one of the two buttons.
        privacy.setCancelable(false);
        ((DialogPrivacyBinding) privacy.binding).titleTv.setText("" + privacy.D(R.string.warm_tips));
        ((DialogPrivacyBinding) privacy.binding).welcomTv.setText(privacy.D(R.string.welcome_txt)
                + privacy.z().getString(R.string.app_name) + "!");
        ((DialogPrivacyBinding) privacy.binding).contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set just before is what lets the click spans built below react to
        // taps.
        TextView contentTv = ((DialogPrivacyBinding) privacy.binding).contentTv;
        // The body is built from four appended pieces. The user-agreement and privacy-policy
        // pieces get click spans and the privacy color, and the other two get the other color.
        // spannable is read only after create().
        SpanBuilder spanBuilder = new SpanBuilder();
        spanBuilder.append(privacy.D(R.string.red_all));
        spanBuilder.setForegroundColor(privacy.z().getColor(R.color.base_un_privacy_text));
        spanBuilder.append(privacy.D(R.string.dialog_user_url));
        spanBuilder.setClickSpan(privacy.userAgreementSpan);
        spanBuilder.setForegroundColor(privacy.z().getColor(R.color.base_privacy_text));
        spanBuilder.append(privacy.D(R.string.dialog_private_url));
        spanBuilder.setClickSpan(privacy.privacyPolicySpan);
        spanBuilder.setForegroundColor(privacy.z().getColor(R.color.base_privacy_text));
        spanBuilder.append(privacy.D(R.string.dialog_txt_3));
        spanBuilder.setForegroundColor(privacy.z().getColor(R.color.base_un_privacy_text));
        spanBuilder.create();
        contentTv.setText(spanBuilder.spannable);
        ((DialogPrivacyBinding) privacy.binding).agreen.setOnClickListener(new ActivityClickListener(privacy, 10));
        ((DialogPrivacyBinding) privacy.binding).notAgreen.setOnClickListener(new ToolClickListener(privacy, 9));
    }
}
