// Stand-in for AndroidX FragmentTransaction: a list of fragment operations run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5;

    static final class Op {
        final int cmd, containerId;
        final Fragment fragment;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    final ArrayList<Op> ops = new ArrayList<>();

    void op(int cmd, Fragment fragment, int containerId, String tag) {
        ops.add(new Op(cmd, fragment, containerId, tag));
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        op(OP_ADD, fragment, containerViewId, null);
        return this;
    }

    /** opcmd 1 add, 3 remove, 4 hide, 5 show */
    public FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Unlike AndroidX, nothing is checked: a changed tag, a changed container id or View.NO_ID
        // as container is not rejected.
        op(opcmd, fragment, containerViewId, tag);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        op(OP_HIDE, fragment, 0, null);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        op(OP_SHOW, fragment, 0, null);
        return this;
    }

    public abstract int commit();

    public abstract void commitNow();
}
