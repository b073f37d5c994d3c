// Stand-in for AndroidX FragmentTransaction under its obfuscated name (k0_2) with the obfuscated member names.
package androidx.fragment.app;

public abstract class k0_2 extends FragmentTransaction {
    /** add(containerId, fragment) */
    public k0_2 b(int containerId, Fragment fragment) {
        return f(containerId, fragment, null, OP_ADD);
    }

    /** doAddOp: opcmd 1 add, 3 remove, 4 hide, 5 show */
    public k0_2 f(int containerId, Fragment fragment, String tag, int opcmd) {
        op(opcmd, fragment, containerId, tag);
        return this;
    }

    /** hide */
    public k0_2 n(Fragment fragment) {
        hide(fragment);
        return this;
    }

    /** show */
    public k0_2 s(Fragment fragment) {
        show(fragment);
        return this;
    }

    /** commit */
    public int d() {
        return commit();
    }

    /** commitNow */
    public void j() {
        commitNow();
    }
}
