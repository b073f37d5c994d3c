// Stand-in for AndroidX savedstate SavedStateRegistry (a_2) with its SavedStateProvider (b_2) (compile-only).
package androidx.savedstate;

import android.os.Bundle;

public class a_2 {
    public interface b_2 {
        Bundle a();
    }
}
