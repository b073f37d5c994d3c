// Stand-in for AndroidX FragmentManagerImpl (c0_2): the only FragmentManager kind.
package androidx.fragment.app;

public class c0_2 extends FragmentManager {
    c0_2(FragmentActivity activity, Fragment parent) {
        super(activity, parent);
    }
}
