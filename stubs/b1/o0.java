// Stand-in for AndroidX core ViewPropertyAnimatorCompat (b1.o0): a view's property animator; the listener
// hears start (g) and end (e).
package b1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.tasks.u_2;

public class o0 {
    private final View view;

    o0(View view) {
        this.view = view;
    }

    /** alpha */
    public o0 a(float value) {
        view.animate().alpha(value);
        return this;
    }

    /** setListener */
    public o0 d(u_2 listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.g(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.e(view);
            }
        });
        return this;
    }
}
