// Stand-in for AndroidX core ContentInfoCompat (renamed): a clip with its source, link and extras.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentPayload {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    ContentPayload(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public interface Builder {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    public static class CompatBuilder implements Builder {
        final ContentPayload payload;

        public CompatBuilder(ClipData clip, int source) {
            payload = new ContentPayload(clip, source);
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
        public ContentPayload build() {
            return payload;
        }
    }

    public static class PlatformBuilder extends CompatBuilder {
        public PlatformBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
