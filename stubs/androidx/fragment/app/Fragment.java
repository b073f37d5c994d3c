// Stand-in for AndroidX Fragment: a part of a screen moved through create / view / start / resume by its
// FragmentManager. Each real callback hands on to its obfuscated twin (onCreate->K, onCreateView->L,
// onViewCreated->W, onResume->S), so subclasses may override either name.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;
    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mManager;
    FragmentManagerImpl mChild;
    int mContainerId;
    String mTag;
    boolean mAdded, mHidden;
    View mView;
    LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    /** The view's lifecycle: created after onViewCreated, destroyed before onDestroyView. */
    LifecycleRegistry mViewLifecycle;
    final LifecycleOwner mViewOwner = () -> mViewLifecycle;
    /** mCalled */
    public boolean I;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public void onCreate(Bundle savedInstanceState) {
        K(savedInstanceState);
    }

    /** onCreate */
    public void K(Bundle savedInstanceState) {
        I = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        W(view, savedInstanceState);
    }

    /** onViewCreated */
    public void W(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        I = true;
    }

    public void onResume() {
        S();
    }

    /** onResume */
    public void S() {
        I = true;
    }

    public void onPause() {
        I = true;
    }

    public void onStop() {
        I = true;
    }

    public void onDestroyView() {
        I = true;
    }

    public void onDestroy() {
        I = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Starts through the host; the result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        mHost.startActivityFromFragment(this, intent, requestCode);
    }

    /** Asks through the host; the answer comes back to this fragment's onRequestPermissionsResult. */
    public final void requestPermissions(String[] permissions, int requestCode) {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }

    /** requireActivity */
    public final FragmentActivity f0() {
        return requireActivity();
    }

    /** getActivity */
    public final FragmentActivity f() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    /** getContext */
    public final Context k() {
        return getContext();
    }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    /** requireContext */
    public final Context g0() {
        return requireContext();
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    /** getLayoutInflater */
    public final LayoutInflater s() {
        return getLayoutInflater();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    /** getResources */
    public final Resources z() {
        return getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** getString */
    public final String D(int resId) {
        return getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** startActivity */
    public void s0(Intent intent) {
        startActivity(intent);
    }

    public final FragmentManager getChildFragmentManager() {
        // AndroidX throws if the fragment is not attached yet; this stub makes the child manager
        // at any time and moves it to the fragment's current state.
        if (mChild == null) {
            mChild = new FragmentManagerImpl(null, this);
            mChild.dispatch(mState);
        }
        return mChild;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public View getView() {
        return mView;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return mViewOwner;
    }

    private void viewEvent(Lifecycle.Event event) {
        if (mViewLifecycle != null) mViewLifecycle.handleLifecycleEvent(event);
    }

    // --- driven by FragmentManager ---

    void performCreate(FragmentManager manager) {
        mManager = manager;
        mHost = manager.host();
        if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) mLifecycle = new LifecycleRegistry(this);
        // No state is saved or restored here: onCreate and onCreateView always get null, where
        // AndroidX passes the saved Bundle.
        onCreate(null);
        mState = CREATED;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mChild != null) mChild.dispatch(CREATED);
    }

    void performCreateView(ViewGroup container) {
        mView = onCreateView(getLayoutInflater(), container, null);
        if (mView != null) {
            if (container != null) {
                if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
                container.addView(mView);
            }
            if (mHidden) mView.setVisibility(View.GONE);
            onViewMade(mView);
            mViewLifecycle = new LifecycleRegistry(mViewOwner);
            onViewCreated(mView, null);
            viewEvent(Lifecycle.Event.ON_CREATE);
        }
        mState = VIEW_CREATED;
        if (mChild != null) mChild.dispatch(VIEW_CREATED);
    }

    /** Between onCreateView and onViewCreated (DialogFragment puts the view into its dialog). */
    void onViewMade(View view) {
    }

    void performStart() {
        onStart();
        mState = STARTED;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        viewEvent(Lifecycle.Event.ON_START);
        if (mChild != null) mChild.dispatch(STARTED);
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        viewEvent(Lifecycle.Event.ON_RESUME);
        if (mChild != null) mChild.dispatch(RESUMED);
    }

    void performPause() {
        if (mChild != null) mChild.dispatch(STARTED);
        viewEvent(Lifecycle.Event.ON_PAUSE);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
        mState = STARTED;
    }

    void performStop() {
        if (mChild != null) mChild.dispatch(VIEW_CREATED);
        viewEvent(Lifecycle.Event.ON_STOP);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
        mState = VIEW_CREATED;
    }

    void performDestroyView() {
        if (mChild != null) mChild.dispatch(CREATED);
        viewEvent(Lifecycle.Event.ON_DESTROY);
        mViewLifecycle = null;
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
        mView = null;
        mState = CREATED;
    }

    void performDestroy() {
        if (mChild != null) mChild.dispatch(INITIALIZING);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        mState = INITIALIZING;
        // Host and manager are dropped right after onDestroy; there is no separate detach step
        // with onAttach and onDetach as in AndroidX.
        mHost = null;
        mManager = null;
        mChild = null;
    }
}
