/*
 * A click listener that, on every click, inflates the add-account popup content, wires its three
 * entries to listeners on the same OverTimeListFragment, and shows the popup as a dropdown under
 * the clicked view. The popup is stored in the fragment's popupWindow field.
 */
package listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.account.ActionClickListener;
import app.accounts.OverTimeListFragment;
import app.settings.SettingsClickListener;
import app.settings.ToolsClickListener;
import com.nicai.caixunhelper.R;

/**
 * Mode 2: the bill list's add button; drops down the popup "expense / income / bills".
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClickHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException when target is anything other than an
        // OverTimeListFragment.
        OverTimeListFragment fragment = (OverTimeListFragment) target;
        View content = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_add_account, null, false);
        content.findViewById(R.id.popup_expense).setOnClickListener(new SettingsClickListener(fragment, 6));
        content.findViewById(R.id.popup_income).setOnClickListener(new ToolsClickListener(fragment, 4));
        content.findViewById(R.id.popup_bill).setOnClickListener(new ActionClickListener(fragment, 2));
        // Passing true makes the popup focusable, so a tap outside it or the back key dismisses
        // it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each click builds a new popup and overwrites the previous reference held by the
        // fragment.
        fragment.popupWindow = popup;
        popup.showAsDropDown(view);
    }
}
