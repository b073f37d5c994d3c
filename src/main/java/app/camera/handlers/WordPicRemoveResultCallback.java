/*
 * Shows an image that arrives as a Base64 string in getResult() inside a ClipboardDialog, after
 * the loading dialog closes. A null bean or an empty result shows a failure toast instead.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.nicai.caixunhelper.R;

import app.dialog.ClipboardDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WordPicRemoveResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public WordPicRemoveResultCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        WordPicRemoveDiSe wordPicRemoveDiSe = (WordPicRemoveDiSe) t;
        if (wordPicRemoveDiSe != null && !TextUtils.isEmpty(wordPicRemoveDiSe.getResult())) {
            ClipboardDialog clipboardDialog = new ClipboardDialog(activity, R.style.dialog);
            String result = wordPicRemoveDiSe.getResult();
            try {
                // A decode or load failure is only logged and the dialog still opens without the
                // image, unlike the currency callback, which shows a toast and returns.
                byte[] bytes = Base64.decode(result, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Only imageView is filled here; the dialog's list and text areas keep whatever
                // visibility the dialog gives them by default.
                Glide.with(clipboardDialog.getContext()).load(bitmap).into(clipboardDialog.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            clipboardDialog.show();
        } else {
            Toast.makeText(activity, "转化失败", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
