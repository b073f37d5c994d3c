/*
 * Shows recognised text lines in a ClipboardDialog next to the captured photo. The dialog is
 * switched to text mode, and the lines are joined into one string stored in the dialog's content
 * field and set on its text view. The photo at imagePath is loaded beside the text, and the dialog
 * opens only if all of that succeeds.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.nicai.caixunhelper.R;

import app.dialog.ClipboardDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WordRecognitionCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public WordRecognitionCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // A null result, or a refusal without words_result, shows only the failure toast.
        WordInfoBean input = (WordInfoBean) t;

        if (input != null && input.getWords_result() != null) {
            ClipboardDialog clipboardDialog = new ClipboardDialog(activity, R.style.dialog);
            String path = activity.imagePath;
            RecyclerView recyclerView = clipboardDialog.recyclerView;
            if (recyclerView != null) {
                // Text mode hides the recycler and shows the text layout and label, the opposite
                // of the body-scan list mode.
                recyclerView.setVisibility(View.GONE);
            }
            FrameLayout textLayout = clipboardDialog.textLayout;
            if (textLayout != null) {
                textLayout.setVisibility(View.VISIBLE);
            }
            TextView textLabel = clipboardDialog.textLabel;
            if (textLabel != null) {
                textLabel.setVisibility(View.VISIBLE);
            }
            StringBuilder sb = new StringBuilder();
            // An exception while filling the text or loading the image shows the failure toast
            // instead of the dialog.
            try {
                // Each entry is followed by a newline; for example, entries "a" and "b" give
                // "a\nb\n". An empty list gives an empty string and the dialog still opens.
                for (WordInfoBean.WordsResultBean item : input.getWords_result()) {
                    sb.append(item.getWords() + "\n");
                }
                // content is assigned even when contentText is null, so the joined text stays on
                // the dialog either way.
                clipboardDialog.content = sb.toString();
                TextView contentText = clipboardDialog.contentText;
                if (contentText != null) {
                    contentText.setText(sb.toString());
                }
                Glide.with(clipboardDialog.context).asDrawable().load(path).into(clipboardDialog.imageView);
            } catch (Exception e) {
                Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show();
                // Returning here skips show(), so the partly filled dialog is dropped.
                return Unit.INSTANCE;
            }
            clipboardDialog.show();
        } else {
            Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
