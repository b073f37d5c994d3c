// Stand-in for AppCompat Toolbar: a horizontal bar; p() is showOverflowMenu (compile-only: no menu here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Toolbar extends LinearLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** showOverflowMenu */
    public boolean p() {
        // Always reports the menu as not shown.
        return false;
    }
}
