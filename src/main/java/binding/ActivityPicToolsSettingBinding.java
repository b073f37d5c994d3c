/*
 * Hand-written data binding for the settings layout. The constructor looks up its views once and
 * wraps the included toolbar in a small holder. The binding has no variables, so the binding
 * methods do nothing and nothing is ever pending. The field names don't follow the ids, so changes
 * must go by the R.id values.
 */
package binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nicai.caixunhelper.R;

/** Binding of activity_pic_tools_setting, with its included toolbar. */
public class ActivityPicToolsSettingBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final View dispatchButton;
    public final View toolButton;
    public final View activityButton;
    public final CompoundButton pushSwitchView;
    public final View settingButton;

    public ActivityPicToolsSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The toolbar's root is found first, and its title and navigation views are then searched
        // only inside that root.
        toolbar = new Toolbar(root.findViewById(R.id.pt_setting_toolbar));
        // dispatchButton is the user-agreement entry, toolButton the privacy entry, activityButton
        // the about entry and settingButton the feedback entry.
        dispatchButton = root.findViewById(R.id.pt_setting_user);
        toolButton = root.findViewById(R.id.pt_setting_privacy);
        activityButton = root.findViewById(R.id.pt_setting_about);
        // The generic findViewById infers CompoundButton, so the push view must be one or this
        // line throws ClassCastException.
        pushSwitchView = root.findViewById(R.id.pt_setting_push);
        settingButton = root.findViewById(R.id.pt_setting_feedback);
    }

    /** The included pt_toolbar layout. */
    public static final class Toolbar {
        public final TextView titleView;
        public final View navigationView;

        public Toolbar(View root) {
            titleView = root.findViewById(R.id.pt_toolbar_title);
            navigationView = root.findViewById(R.id.pt_toolbar_nav);
        }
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
