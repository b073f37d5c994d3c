// Stand-in for AndroidX ViewPropertyAnimatorListenerAdapter: empty start (g) and end (e) callbacks to override.
package app.tasks;

import android.view.View;

public class u_2 {
    public void g(View view) {
    }

    public void e(View view) {
    }
}
