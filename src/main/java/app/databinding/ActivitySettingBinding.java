/*
 * Wraps an inflated root and one child view; inflate builds the kind-0 form and stores the
 * fragment container in the field named tabLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nicai.caixunhelper.R;

/**
 * View binding shared by two layouts. Kind 0, activity_setting: the fragment container. Kind 1,
 * activity_main_title_swicth_layout: the title_switch tab bar.
 */
public final class ActivitySettingBinding {
    public final ViewGroup rootView;
    public final View tabLayout;

    public ActivitySettingBinding(ViewGroup rootView, View tabLayout, int kind) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against a container.
        // The cast requires the layout's root element to be a ViewGroup, or it throws
        // ClassCastException.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_setting, null, false);
        // findViewById returns null if activity_setting has no container id, and the binding would
        // then hold null.
        return new ActivitySettingBinding(root, root.findViewById(R.id.container), 0);
    }

    public View getRoot() {
        return rootView;
    }
}
