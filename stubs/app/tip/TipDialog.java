// Stand-in for Alerter (renamed): the same banner as com.tapadoo.alerter.Alerter with more setter names.
package app.tip;

import android.app.Activity;

public class TipDialog extends com.tapadoo.alerter.Alerter {
    public static final Factory factory = new Factory();

    protected TipDialog(Activity activity) {
        super(activity);
    }

    public static TipDialog create(Activity activity) {
        return new TipDialog(activity);
    }

    public static TipDialog with(Activity activity) {
        return new TipDialog(activity);
    }

    public TipDialog setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    public TipDialog setTitle(int res) {
        return setTitle(activity.getText(res));
    }

    public TipDialog setTitleRes(int res) {
        return setTitle(activity.getText(res));
    }

    public TipDialog setText(CharSequence text) {
        super.setText(text);
        return this;
    }

    public TipDialog setText(int res) {
        return setText(activity.getText(res));
    }

    public TipDialog setTextRes(int res) {
        return setText(activity.getText(res));
    }

    public TipDialog setMessage(CharSequence text) {
        return setText(text);
    }

    public TipDialog setMessage(int res) {
        return setText(activity.getText(res));
    }

    public TipDialog setMessageRes(int res) {
        return setText(activity.getText(res));
    }

    public TipDialog setColor(int color) {
        setBackgroundColorInt(color);
        return this;
    }

    public TipDialog setBackgroundColor(int color) {
        setBackgroundColorInt(color);
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    // Alerter.Companion: create(factory, activity, layout, mask) is create$default.
    public static final class Factory {
        public static TipDialog create(Factory factory, Activity activity, int layoutId, int mask) {
            return new TipDialog(activity);
        }
    }
}
