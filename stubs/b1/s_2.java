// Stand-in for AndroidX core OnApplyWindowInsetsListener (b1.s_2).
package b1;

import android.view.View;

public interface s_2 {
    t0_2 a(View view, t0_2 insets);
}
