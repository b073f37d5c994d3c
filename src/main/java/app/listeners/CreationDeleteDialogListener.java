/*
 * Opens a delete confirmation dialog on the creation view screen. The dialog box and its two
 * buttons are sized against a 1080-pixel reference screen width. Submit and cancel are then wired
 * to separate listeners, and each receives this activity and this dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;
import com.nicai.caixunhelper.R;

public class CreationDeleteDialogListener implements View.OnClickListener {

    public final MyCreationViewPageActivity activity;

    public CreationDeleteDialogListener(MyCreationViewPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog deleteDialog = new Dialog(activity);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before setContentView, as Android requires.
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.nagyrhaga_delete_dailog);

        ImageView submit = deleteDialog.findViewById(R.id.submit);
        ImageView cancel = deleteDialog.findViewById(R.id.cancel);

        // Both buttons share one params object sized 280x120 at the 1080 reference. On a 720 px
        // screen that gives 186x80 after integer truncation.
        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(activity.screenWidth * 280 / 1080, activity.screenWidth * 120 / 1080);
        lp.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        submit.setLayoutParams(lp);
        cancel.setLayoutParams(lp);

        android.widget.LinearLayout mainLay = deleteDialog.findViewById(R.id.mainLay);
        // The box height is also scaled from the width, so the box keeps its 900:588 shape on any
        // screen.
        android.widget.RelativeLayout.LayoutParams boxParams = new android.widget.RelativeLayout.LayoutParams(activity.screenWidth * 900 / 1080, activity.screenWidth * 588 / 1080);
        mainLay.setLayoutParams(boxParams);

        submit.setOnClickListener(new DeleteSubmitListener(activity, deleteDialog));
        cancel.setOnClickListener(new DeleteCancelListener(activity, deleteDialog));

        deleteDialog.show();
    }
}
