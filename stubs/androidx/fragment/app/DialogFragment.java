// Stand-in for AndroidX DialogFragment: added without a container it makes a Dialog before onCreateView,
// puts the view in it, shows it while started and removes itself when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean viewDestroyed;
    /** mDismissed */
    public boolean p0;
    /** mShownByMe */
    public boolean q0;

    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Dialog d = new Dialog(requireContext());
        // AndroidX's default STYLE_NORMAL keeps the title; this stub always requests no title.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    /** dismissInternal: closes the dialog and removes this fragment */
    public void u0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (p0) return;
        p0 = true;
        q0 = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        viewDestroyed = true;
        // allowStateLoss and fromOnDismiss are ignored here; AndroidX uses allowStateLoss to
        // choose commitAllowingStateLoss.
        if (mManager != null) new BackStackRecord(mManager).doAddOp(0, this, null, FragmentTransaction.OP_REMOVE).commit();
    }

    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        u0(allowStateLoss, fromOnDismiss);
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (!viewDestroyed) u0(true, true);
    }

    @Override
    void performCreateView(ViewGroup container) {
        if (mContainerId == 0) {
            viewDestroyed = false;
            dialog = onCreateDialog(null);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this);
        }
        super.performCreateView(container);
    }

    @Override
    void onViewMade(View view) {
        if (dialog != null) dialog.setContentView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            viewDestroyed = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
