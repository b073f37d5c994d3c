package app.actions;

import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;

/**
 * NMMenu red-wine tile: opens the recognition camera in red-wine mode (11).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final NMMenuActivity activity;
    public final int mode;

    public ActionClickListener(NMMenuActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        NewCameraMagnifygActivity.Companion.start(activity, 11);
    }
}
