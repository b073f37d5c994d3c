// Stand-in for AndroidX ViewPropertyAnimatorListenerAdapter: empty start and end callbacks to override.
package androidx.core.view;

import android.view.View;

public class ViewPropertyAnimatorListenerAdapter {
    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }
}
