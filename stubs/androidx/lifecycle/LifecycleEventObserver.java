// Stand-in for AndroidX lifecycle LifecycleEventObserver: hears every lifecycle event of an owner.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
