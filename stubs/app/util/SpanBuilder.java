// Stand-in for Blankj SpanUtils (renamed): styles set after append() apply to that last segment;
// a segment is written into spannable at the next append() or at create().
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

public class SpanBuilder {
    public final SpannableStringBuilder spannable = new SpannableStringBuilder();
    private CharSequence text;
    private Integer color;
    private ClickableSpan click;

    public SpanBuilder append(CharSequence s) {
        flush();
        text = s;
        return this;
    }

    public SpanBuilder setForegroundColor(int c) {
        color = c;
        return this;
    }

    public SpanBuilder setClickSpan(ClickableSpan span) {
        click = span;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return spannable;
    }

    private void flush() {
        if (text == null) return;
        int start = spannable.length();
        spannable.append(text);
        int end = spannable.length();
        if (click != null) spannable.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color != null) spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text = null;
        color = null;
        click = null;
    }
}
