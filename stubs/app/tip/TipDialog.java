// Stand-in for Alerter (renamed): the same banner as ya.g_2 under its readable member names.
package app.tip;

import android.app.Activity;

public class TipDialog extends ya.g_2 {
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
        f(title);
        return this;
    }

    public TipDialog setTitle(int res) {
        return setTitle(activity.getText(res));
    }

    public TipDialog setTitleRes(int res) {
        return setTitle(activity.getText(res));
    }

    public TipDialog setText(CharSequence text) {
        d(text);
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
        b(color);
        return this;
    }

    public TipDialog setBackgroundColor(int color) {
        b(color);
        return this;
    }

    public void show() {
        g();
    }

    // Alerter.Companion: create(factory, activity, layout, mask) is create$default.
    public static final class Factory {
        public static TipDialog create(Factory factory, Activity activity, int layoutId, int mask) {
            return new TipDialog(activity);
        }
    }
}
