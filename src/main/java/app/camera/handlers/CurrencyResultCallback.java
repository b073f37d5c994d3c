/*
 * Handles a currency recognition result and also serves other modes that return an image. Mode 6
 * shows the bean's text in the activity's info dialog. Any other mode decodes the returned Base64
 * image and shows it next to the captured photo from imagePath in a PicCompareDialog. A null bean
 * shows the failure toast.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.nicai.caixunhelper.R;

import dialogs.PicCompareDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 货币数据处理结果
 */
public final class CurrencyResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public CurrencyResultCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // A null bean is accepted by the cast and then fails the check below, which leads to the
        // failure toast.
        CurrencyInfoBean input = (CurrencyInfoBean) t;

        // A refusal brings no image for the comparison and shows the failure toast.
        if (input != null && (activity.mode == 6 || input.getImage() != null)) {
            // For mode 6 the bean goes straight to the info dialog. Every other type gets the
            // side-by-side comparison.
            if (activity.mode == 6) {
                NewCameraMagnifygActivity.showInfoDialog(activity, input);
            } else {
                PicCompareDialog compareDialog = new PicCompareDialog(activity, R.style.dialog);
                String oldPic = activity.imagePath;
                String newPic = input.getImage();
                // A decode or load failure shows the failure toast instead of the comparison.
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input, which the
                    // catch turns into the toast; decodeByteArray returns null if the bytes are
                    // not an image.
                    byte[] bytes = Base64.decode(newPic, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // The old picture is loaded from the captured file path and the new one from
                    // the decoded bitmap, so input and returned image appear side by side.
                    Glide.with(compareDialog.getContext()).asDrawable().load(oldPic)
                            .into(compareDialog.binding.oldPicView);
                    Glide.with(compareDialog.getContext()).load(bitmap)
                            .into(compareDialog.binding.newPicView);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show();
                    // Returning here skips compareDialog.show(), so a partly filled comparison
                    // dialog is never displayed.
                    return Unit.INSTANCE;
                }
                compareDialog.show();
            }
        } else {
            Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
