/*
 * Maps a layout resource id to the binding class that wraps a view inflated from that layout.
 * getDataBinder compares the id against six layouts in turn and builds the matching binding from
 * the component and root view. An id that matches none of them throws, and the message carries the
 * layout's resource name.
 */
package androidx.databinding;

import android.view.View;

import app.binding.AccountCalendarBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.ToolsBindingImpl;
import binding.ActivityPicToolsMainBinding;
import binding.ActivityPicToolsSettingBinding;
import com.nicai.caixunhelper.R;

/** The app's layout-to-binding map, which data binding generates in a full build. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(Object component, View view, int layoutId) {
        // The component is cast before any layout check, so a non-null object of another type
        // throws ClassCastException even for a known layout.
        DataBindingComponent bindingComponent = (DataBindingComponent) component;
        if (layoutId == R.layout.fragment_menu) return new ToolsBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.fragment_over_time_list) return new AccountCalendarBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.activity_nmmenu_layout) return new SettingsBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.activity_pic_tools_main) return new ActivityPicToolsMainBinding(bindingComponent, view);
        if (layoutId == R.layout.activity_pic_tools_setting) return new ActivityPicToolsSettingBinding(bindingComponent, view);
        if (layoutId == R.layout.fragment_scan_image_source) return new app.databinding.FragmentScanImageSourceBinding(bindingComponent, view);
        // getResourceName throws Resources.NotFoundException for an id that is no resource at all,
        // so that exception is thrown instead.
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
