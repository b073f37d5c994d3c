// Stand-in for AndroidX lifecycle LifecycleOwner: anything with a lifecycle (activities, fragments).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
