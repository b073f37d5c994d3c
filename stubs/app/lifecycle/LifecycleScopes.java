// Stand-in for AndroidX lifecycle-runtime-ktx LifecycleOwnerKt (renamed): get is lifecycleScope, one scope per lifecycle.
package app.lifecycle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleScopes {
    private static final Map<Lifecycle, LifecycleCoroutineScope> SCOPES = new WeakHashMap<>();

    public static synchronized LifecycleCoroutineScope get(LifecycleOwner owner) {
        return SCOPES.computeIfAbsent(owner.getLifecycle(), LifecycleCoroutineScope::new);
    }
}
