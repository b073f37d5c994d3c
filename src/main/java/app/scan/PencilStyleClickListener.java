/*
 * Starts a pencil style transfer for the picture shown in PicStyleActivity. It reads the token
 * bean and image path that the activity already holds, shows the loading dialog and sends the
 * token and compress quality to OcrViewModel.transferImageStyle.
 */
package app.scan;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;

import app.ocr.OcrViewModel;
import app.toast.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PencilStyleClickListener implements View.OnClickListener {
    public final PicStyleActivity activity;
    public final String compressQuality;

    public PencilStyleClickListener(PicStyleActivity activity, String compressQuality) {
        this.activity = activity;
        this.compressQuality = compressQuality;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(compressQuality, "$compressQuality");


        DiscernTokenBean discernTokenBean = activity.tokenBean;
        // The guard fails when the token bean is missing, the token is null or empty, or no image
        // path is set. The user gets a toast, and no dialog or request follows.
        if (TextUtils.isEmpty(discernTokenBean == null ? null : discernTokenBean.getAccess_token()) || TextUtils.isEmpty(activity.imagePath)) {
            ToastHelper.show("识别异常，请退出稍后重试。");
            return;
        }
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
        OcrViewModel ocrViewModel = activity.ocrViewModel;
        // Assumes that the activity created ocrViewModel, and the guard above has already
        // confirmed the token bean.
        Intrinsics.checkNotNull(ocrViewModel);
        DiscernTokenBean discernTokenBean2 = activity.tokenBean;
        Intrinsics.checkNotNull(discernTokenBean2);
        ocrViewModel.transferImageStyle(discernTokenBean2.getAccess_token(), compressQuality, 9, "pencil");
    }
}
