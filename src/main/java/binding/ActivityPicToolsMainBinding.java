/*
 * Hand-written data binding for the hub layout. The constructor looks up six views by id once and
 * keeps them in final fields. With no variables, executeBindings and invalidateAll do nothing and
 * hasPendingBindings is always false. The field names don't follow the ids: toolButton is
 * pt_main_scan, dispatchButton is pt_main_display and secondMenuButton is pt_main_compress.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nicai.caixunhelper.R;

/** Binding of activity_pic_tools_main: the hub's six buttons. */
public class ActivityPicToolsMainBinding extends ViewDataBinding {
    public final View mainMenuButton;
    public final View toolButton;
    public final View dispatchButton;
    public final View secondToolButton;
    public final View activityButton;
    public final View secondMenuButton;

    public ActivityPicToolsMainBinding(DataBindingComponent component, View root) {
        // Zero observable fields, which matches the empty binding methods below.
        super(component, root, 0);
        mainMenuButton = root.findViewById(R.id.pt_main_setting);
        toolButton = root.findViewById(R.id.pt_main_scan);
        dispatchButton = root.findViewById(R.id.pt_main_display);
        // secondToolButton is the watermark button, activityButton the colour button and
        // mainMenuButton the settings button.
        secondToolButton = root.findViewById(R.id.pt_main_watermark);
        activityButton = root.findViewById(R.id.pt_main_color);
        secondMenuButton = root.findViewById(R.id.pt_main_compress);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
