// Stand-in for AndroidX BackStackRecord: a transaction of one FragmentManager; commit runs it at once
// (or right after the transaction in progress).
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        // AndroidX schedules a commit to run later on the main thread; this stub runs it at once.
        manager.enqueue(this);
        return -1;
    }

    @Override
    public void commitNow() {
        commit();
    }
}
