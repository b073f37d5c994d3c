package androidx.databinding;

import android.view.View;

import app.binding.AccountCalendarBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.ToolsBindingImpl;
import com.nicai.caixunhelper.R;

/**
 * The app's data-binding mapper (generated in real builds): layout id to its binding class.
 */
public class DataBinderMapperImpl extends a_2 {
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        DataBindingComponent component = (DataBindingComponent) bindingComponent;
        if (layoutId == R.layout.fragment_menu) {
            return new ToolsBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_nmmenu_layout) {
            return new SettingsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_over_time_list) {
            return new AccountCalendarBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_pic_tools_main) {
            return new binding.ActivityPicToolsMainBinding(component, view);
        } else if (layoutId == R.layout.activity_pic_tools_setting) {
            return new binding.ActivityPicToolsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
