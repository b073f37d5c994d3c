/*
 * Template for fragments: L builds rootView from inflateCustomView, falling back to inflating
 * getLayoutId(), then calls initViewModel and marks viewReady; S sets visibleHint and calls
 * setupViews when viewReady is already true, after which both flags are cleared.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    public View rootView;
    public boolean viewReady = false;
    public boolean visibleHint = false;

    /**
     * A subclass overrides this to build its own root; the default null makes L inflate
     * getLayoutId() instead.
     */
    public View inflateCustomView() {
        return null;
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateCustomView();
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initViewModel();
        viewReady = true;
        // setupViews runs once, after both the view is created and S() has been called
        if (visibleHint) {
            setupViews();
            viewReady = false;
            visibleHint = false;
        }
        return rootView;
    }

    @Override
    public void S() {
        I = true;
        visibleHint = true;
        if (viewReady) {
            setupViews();
            viewReady = false;
            visibleHint = false;
        }
        visibleHint = false;
    }

    public abstract void initViewModel();

    public abstract void setupViews();

    public abstract int getLayoutId();
}
