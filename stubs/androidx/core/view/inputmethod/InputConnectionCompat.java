// Stand-in for AndroidX core InputConnectionCompat: its OnCommitContentListener.
package androidx.core.view.inputmethod;

import android.os.Bundle;

public final class InputConnectionCompat {
    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }
}
