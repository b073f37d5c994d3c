// Stand-in for AndroidX core ResourcesCompat (t0.f_2) with its FontCallback (e_2) (compile-only).
package t0;

import android.graphics.Typeface;

public class f_2 {
    public abstract static class e_2 {
        /** onFontRetrieved */
        public abstract void e(Typeface typeface);
    }
}
