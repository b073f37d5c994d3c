/*
 * Click listener holding the menu activity. Every click asks the camera activity's companion to
 * launch from that activity with mode 4 and the flag true, whichever view was clicked.
 */
package app.actions;

import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;

/**
 * NMMenu first tile: opens the recognition camera in animal mode (4).
 */
public final class MenuClickListener implements View.OnClickListener {
    public final NMMenuActivity activity;
    public final int mode;

    public MenuClickListener(NMMenuActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        NewCameraMagnifygActivity.Companion.launch(activity, 4, true);
    }
}
