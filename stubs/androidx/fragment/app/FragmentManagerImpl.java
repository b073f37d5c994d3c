// Stand-in for AndroidX FragmentManagerImpl: the only FragmentManager kind.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(FragmentActivity activity, Fragment parent) {
        super(activity, parent);
    }
}
