// Stand-in for AndroidX emoji2 MetadataRepo: a typeface and its emoji metadata list (compile-only).
package androidx.emoji2.text;

import android.graphics.Typeface;

public class MetadataRepo {
    public final Typeface mTypeface;
    public final Object mMetadataList;

    public MetadataRepo(Typeface typeface, Object metadataList) {
        mTypeface = typeface;
        mMetadataList = metadataList;
    }
}
