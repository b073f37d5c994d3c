// Stand-in for AndroidX core InputContentInfoCompat (renamed): impl is its platform wrapper.
package inputcompat;

import android.view.inputmethod.InputContentInfo;

public class CommittedContent {
    public Object impl;

    public static class Platform {
        public InputContentInfo info;

        public void requestPermission() {
            info.requestPermission();
        }

        public Object unwrap() {
            return info;
        }
    }
}
