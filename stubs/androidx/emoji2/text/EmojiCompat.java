// Stand-in for AndroidX emoji2 EmojiCompat with its MetadataRepoLoaderCallback (compile-only).
package androidx.emoji2.text;

public class EmojiCompat {
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onFailed(Throwable throwable);

        public abstract void onLoaded(MetadataRepo repo);
    }
}
