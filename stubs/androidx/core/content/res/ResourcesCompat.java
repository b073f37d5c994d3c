// Stand-in for AndroidX core ResourcesCompat with its FontCallback (compile-only).
package androidx.core.content.res;

import android.graphics.Typeface;

public class ResourcesCompat {
    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);
    }
}
