// Stand-in for AndroidX lifecycle ProcessLifecycleOwner: the app-wide lifecycle and its counters.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    /** started and resumed activity counts */
    public int mStartedCounter, mResumedCounter;
    /** pause sent, stop sent */
    public boolean mPauseSent = true, mStopSent = true;
    /**
     * Nothing here moves it, while AndroidX's is CREATED at startup.
     */
    public final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }
}
