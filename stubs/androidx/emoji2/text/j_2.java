// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig (j_2): its config (a_2) and metadata loader (b_2)
// (compile-only: nothing makes one here).
package androidx.emoji2.text;

import android.content.Context;

import app.font.FontInfo;

public class j_2 {
    public static class a_2 {
    }

    public static class b_2 {
        public final Object d = new Object();
        public Context a;
        public a_2 c;
        public e_2.h_2 h;

        /** retrieveFontInfo: no font provider here */
        public FontInfo d() {
            throw new IllegalStateException("No font provider");
        }

        /** cleanUp */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }

        /** loads the metadata off the caller's thread (androidx.activity.PostedTask case 7) */
        public void c() {
            new Thread(new androidx.activity.PostedTask(this, 7)).start();
        }
    }
}
