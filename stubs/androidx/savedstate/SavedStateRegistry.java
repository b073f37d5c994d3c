// Stand-in for AndroidX savedstate SavedStateRegistry with its SavedStateProvider (compile-only).
package androidx.savedstate;

import android.os.Bundle;

public class SavedStateRegistry {
    public interface SavedStateProvider {
        Bundle saveState();
    }
}
