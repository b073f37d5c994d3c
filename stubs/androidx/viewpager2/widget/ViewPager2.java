// Stand-in for AndroidX ViewPager2: no adapter is ever set here, so an empty FrameLayout with the input flag.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    private boolean userInputEnabled = true;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserInputEnabled(boolean enabled) {
        // Only stored here, while AndroidX blocks user swipes when it is false.
        userInputEnabled = enabled;
    }
}
