// Stand-in for AndroidX core InputConnectionCompat.OnCommitContentListener (renamed).
package inputcompat;

import android.os.Bundle;

public interface CommitContentListener {
    boolean commitContent(CommittedContent content, int flags, Bundle opts);
}
