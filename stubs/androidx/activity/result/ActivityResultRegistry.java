// Stand-in for AndroidX activity ActivityResultRegistry: the saved request bookkeeping (compile-only here).
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    /** key to request code */
    public final Map<String, Integer> b = new HashMap<>();
    /** launched keys */
    public ArrayList<String> d = new ArrayList<>();
    /** pending results */
    public final Bundle g = new Bundle();
}
