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
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // A null list only dismisses the loading dialog.
        ArrayList arrayList = (ArrayList) t;
        if (arrayList != null) {
            if (activity.mode == 15) {
                String str = activity.imagePath;
                Intent intent = new Intent(activity, BodyScanDetailsActivity.class);
                // The ArrayList travels as a Serializable extra, so its elements must be
                // serializable too.
                intent.putExtra("scanInfo", arrayList);
                intent.putExtra("imageUrl", str);
                activity.startActivity(intent);
                // Finishing after the start removes the camera screen from the back stack.
                activity.finish();
            } else {
                ClipboardDialog dialog1 = new ClipboardDialog(activity, R.style.dialog);
                String path = activity.imagePath;
                // List mode is the reverse of the text layout: the list is shown, and the text
                // area and label are hidden.
                RecyclerView recyclerView = dialog1.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                FrameLayout textLayout = dialog1.textLayout;
                if (textLayout != null) {
                    textLayout.setVisibility(View.GONE);
                }
                TextView textLabel = dialog1.textLabel;
                if (textLabel != null) {
                    textLabel.setVisibility(View.GONE);
                }
                RecyclerView listView = dialog1.recyclerView;
                if (listView != null) {
                    Context context = dialog1.getContext();
                    listView.setLayoutManager(new LinearLayoutManager(context));
                }
                RecyclerView adapterView = dialog1.recyclerView;
                if (adapterView != null) {
                    Context context = dialog1.getContext();
                    adapterView.setAdapter(new ScanInfoAdapter(context, arrayList));
                }
                // The captured photo at imagePath fills the dialog's image view.
                Glide.with(dialog1.context).asDrawable().load(path).into(dialog1.imageView);
                dialog1.show();
            }
        }

        return Unit.INSTANCE;
    }
}
