// Stand-in for Robinhood TickerView: the column manager c (d = end animation, e = set progress) and a() =
// re-measure; no ticker is shown in this app.
package com.robinhood.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TickerView extends View {
    public final Columns c = new Columns();

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        requestLayout();
    }

    public static class Columns {
        public float progress;

        public void d() {
            progress = 1f;
        }

        public void e(float progress) {
            this.progress = progress;
        }
    }
}
