// Stand-in for AndroidX core ContentInfoCompat: a clip with its source, link and extras.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfoCompat {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    ContentInfoCompat(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public interface BuilderCompat {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static class BuilderCompatImpl implements BuilderCompat {
        final ContentInfoCompat payload;

        public BuilderCompatImpl(ClipData clip, int source) {
            payload = new ContentInfoCompat(clip, source);
        }

        @Override
        public void setLinkUri(Uri uri) {
            payload.linkUri = uri;
        }

        @Override
        public void setExtras(Bundle extras) {
            payload.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            // Each call returns the same object, so later setters change it; AndroidX builds a new
            // ContentInfoCompat per call.
            return payload;
        }
    }

    public static class BuilderCompat31Impl extends BuilderCompatImpl {
        public BuilderCompat31Impl(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
