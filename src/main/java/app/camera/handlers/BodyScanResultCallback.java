/*
 * Takes the list of body-scan results once recognition finishes and chooses where to show it. A
 * null list does nothing beyond closing the loading dialog. Otherwise the activity's mode decides
 * between handing the list and image path to a details screen and filling a ClipboardDialog in
 * list mode, with the captured photo beside the list.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.nicai.caixunhelper.R;

import java.util.ArrayList;

import adapter.ScanInfoAdapter;
import app.dialog.ClipboardDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * For mode 15 this opens BodyScanDetailsActivity and closes this screen. Other types show the
 * results as a list in a ClipboardDialog.
 */
public final class BodyScanResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public BodyScanResultCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        // The loading dialog is dismissed before any branch, so it closes even when the result is
        // null.
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The list is passed as a Serializable intent extra below, so its elements must be
        // serializable too.
        ArrayList results = (ArrayList) t;
        if (results != null) {
            if (activity.mode == 15) {
                String imagePath = activity.imagePath;
                Intent intent = new Intent(activity, BodyScanDetailsActivity.class);
                intent.putExtra("scanInfo", results);
                intent.putExtra("imageUrl", imagePath);
                activity.startActivity(intent);
                // finish() after startActivity takes the camera screen off the back stack, so
                // pressing back on the details screen does not return here.
                activity.finish();
            } else {
                ClipboardDialog clipboardDialog = new ClipboardDialog(activity, R.style.dialog);
                String path = activity.imagePath;
                RecyclerView recyclerView = clipboardDialog.recyclerView;
                if (recyclerView != null) {
                    // List mode shows the recycler and hides the text layout and label, the
                    // reverse of the word-recognition dialog's text mode.
                    recyclerView.setVisibility(View.VISIBLE);
                }
                FrameLayout textLayout = clipboardDialog.textLayout;
                if (textLayout != null) {
                    textLayout.setVisibility(View.GONE);
                }
                TextView textLabel = clipboardDialog.textLabel;
                if (textLabel != null) {
                    textLabel.setVisibility(View.GONE);
                }
                // The field is read again before each use, and each step is skipped when that view
                // is null rather than failing.
                recyclerView = clipboardDialog.recyclerView;
                if (recyclerView != null) {
                    Context context = clipboardDialog.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                }
                recyclerView = clipboardDialog.recyclerView;
                if (recyclerView != null) {
                    Context context = clipboardDialog.getContext();
                    recyclerView.setAdapter(new ScanInfoAdapter(context, results));
                }
                // The photo at imagePath is loaded into the dialog's image view so the user sees
                // the scanned picture next to its results.
                Glide.with(clipboardDialog.context).asDrawable().load(path).into(clipboardDialog.imageView);
                clipboardDialog.show();
            }
        }

        return Unit.INSTANCE;
    }
}
