// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig: its FontProviderHelper and FontRequestMetadataLoader
// (compile-only: nothing makes one here).
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class FontRequestEmojiCompatConfig {
    public static class FontProviderHelper {
    }

    public static class FontRequestMetadataLoader {
        public final Object mLock = new Object();
        public Context mContext;
        public FontProviderHelper mFontProviderHelper;
        public EmojiCompat.MetadataRepoLoaderCallback mCallback;

        /** no font provider here */
        public FontInfo retrieveFontInfo() {
            // AndroidX asks the font provider here; this stub always throws.
            throw new IllegalStateException("No font provider");
        }

        public void cleanUp() {
            synchronized (mLock) {
                mCallback = null;
            }
        }

        /** loads the metadata off the caller's thread (androidx.activity.PostedTask case 7) */
        public void loadInternal() {
            new Thread(new androidx.activity.PostedTask(this, 7)).start();
        }
    }
}
