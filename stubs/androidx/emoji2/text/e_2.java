// Stand-in for AndroidX emoji2 EmojiCompat (e_2) with its MetadataRepoLoaderCallback (h_2) (compile-only).
package androidx.emoji2.text;

public class e_2 {
    public abstract static class h_2 {
        public abstract void a(Throwable throwable);

        public abstract void b(k_2 repo);
    }
}
