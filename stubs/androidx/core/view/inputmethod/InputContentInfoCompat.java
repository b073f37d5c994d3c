// Stand-in for AndroidX core InputContentInfoCompat: mImpl is its platform wrapper.
package androidx.core.view.inputmethod;

import android.view.inputmethod.InputContentInfo;

public class InputContentInfoCompat {
    public Object mImpl;

    public static class InputContentInfoCompatApi25Impl {
        public InputContentInfo mObject;

        public void requestPermission() {
            mObject.requestPermission();
        }

        public Object getInputContentInfo() {
            return mObject;
        }
    }
}
