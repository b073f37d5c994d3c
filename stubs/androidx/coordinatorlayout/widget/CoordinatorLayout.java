// Stand-in for AndroidX CoordinatorLayout: a FrameLayout (children placed by android:layout_gravity).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Behaviors and anchors are ignored, unlike in CoordinatorLayout.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
