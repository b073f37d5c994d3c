// Stand-in for AndroidX lifecycle-runtime-ktx LifecycleOwnerKt (renamed): get is lifecycleScope, one scope per lifecycle.
package app.lifecycle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.g_2;

import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleScopes {
    private static final Map<g_2, LifecycleCoroutineScope> SCOPES = new WeakHashMap<>();

    public static synchronized LifecycleCoroutineScope get(LifecycleOwner owner) {
        return SCOPES.computeIfAbsent(owner.getLifecycle(), LifecycleCoroutineScope::new);
    }
}
