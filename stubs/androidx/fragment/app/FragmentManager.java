// Stand-in for AndroidX FragmentManager: holds the fragments of one host (an activity, or a parent fragment
// for child managers), runs committed transactions (add / remove / hide / show) and moves every added
// fragment to the host's state: create -> view into its container -> start -> resume, and back down.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentManager {
    private final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private boolean executing;
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity host() {
        return parent != null ? parent.mHost : activity;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    void enqueue(FragmentTransaction t) {
        pending.add(t);
        // A commit made while a transaction is running waits in pending until that one ends, where
        // AndroidX commitNow would throw.
        execPending();
    }

    void execPending() {
        if (executing) return;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                for (FragmentTransaction.Op op : pending.remove(0).ops) apply(op);
            }
        } finally {
            executing = false;
        }
    }

    private void apply(FragmentTransaction.Op op) {
        Fragment f = op.fragment;
        switch (op.cmd) {
            case FragmentTransaction.OP_ADD:
                // AndroidX throws when the fragment still belongs to another manager; this stub
                // removes it from that manager first.
                if (f.mManager != null && f.mManager != this) f.mManager.remove(f); // instance kept from an earlier screen
                // A duplicate add is ignored here, where AndroidX throws an IllegalStateException.
                if (added.contains(f)) return;
                f.mContainerId = op.containerId;
                if (op.tag != null) f.mTag = op.tag;
                f.mAdded = true;
                f.mManager = this;
                added.add(f);
                moveToState(f, state);
                break;
            case FragmentTransaction.OP_REMOVE:
                remove(f);
                break;
            case FragmentTransaction.OP_HIDE:
            case FragmentTransaction.OP_SHOW:
                boolean hide = op.cmd == FragmentTransaction.OP_HIDE;
                if (f.mHidden == hide) return;
                f.mHidden = hide;
                if (f.mView != null) f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
                break;
            default:
                throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
        }
    }

    private void remove(Fragment f) {
        added.remove(f);
        f.mAdded = false;
        moveToState(f, Fragment.INITIALIZING);
        f.mManager = null;
        f.mHidden = false; // a removed fragment starts shown when added again
    }

    void dispatch(int newState) {
        boolean down = newState < state;
        state = newState;
        execPending();
        ArrayList<Fragment> list = new ArrayList<>(added);
        if (down) java.util.Collections.reverse(list);
        for (Fragment f : list) moveToState(f, newState);
    }

    private void moveToState(Fragment f, int target) {
        target = f.mAdded ? Math.min(target, state) : Fragment.INITIALIZING;
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING: f.performCreate(this); break;
                case Fragment.CREATED: f.performCreateView(container(f)); break;
                case Fragment.VIEW_CREATED: f.performStart(); break;
                default: f.performResume(); break;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED: f.performPause(); break;
                case Fragment.STARTED: f.performStop(); break;
                case Fragment.VIEW_CREATED: f.performDestroyView(); break;
                default: f.performDestroy(); break;
            }
        }
    }

    private ViewGroup container(Fragment f) {
        if (f.mContainerId == 0) return null;
        View v = parent != null ? (parent.mView == null ? null : parent.mView.findViewById(f.mContainerId))
                : host().findViewById(f.mContainerId);
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " for fragment " + f);
        }
        return (ViewGroup) v;
    }
}
