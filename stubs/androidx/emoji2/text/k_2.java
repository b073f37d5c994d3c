// Stand-in for AndroidX emoji2 MetadataRepo (k_2): a typeface and its emoji metadata list (compile-only).
package androidx.emoji2.text;

import android.graphics.Typeface;

public class k_2 {
    public final Typeface a;
    public final Object b;

    public k_2(Typeface typeface, Object metadataList) {
        a = typeface;
        b = metadataList;
    }
}
