// Stand-in for AndroidX lifecycle LifecycleCoroutineScope: a main-thread coroutine scope cancelled when
// its lifecycle is destroyed.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public class LifecycleCoroutineScope implements CoroutineScope, LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());

    public LifecycleCoroutineScope(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // AndroidX adds the observer from a launch on the main dispatcher; this stub adds it at
        // once on the caller's thread.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) JobKt.cancel(context, null);
        else lifecycle.addObserver(this);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this);
            JobKt.cancel(context, null);
        }
    }
}
