// Stand-in for AndroidX core InputContentInfoCompat (renamed): impl is its platform wrapper.
package inputcompat;

import android.view.inputmethod.InputContentInfo;

public class CommittedContent {
    public final Object impl;

    public CommittedContent(InputContentInfo info) {
        impl = new Platform(info);
    }

    public static class Platform {
        public final InputContentInfo info;

        public Platform(InputContentInfo info) {
            this.info = info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public Object unwrap() {
            return info;
        }
    }
}
