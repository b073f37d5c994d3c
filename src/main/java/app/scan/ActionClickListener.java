/*
 * Routes a click to one of three actions chosen by kind, and host and extra are cast to the types
 * that kind expects. Kind 0 checks that PicStyleActivity has an access token and an image path,
 * shows its loading dialog and asks OcrViewModel for a cartoon style transfer using the compress
 * quality. Kind 1 switches SDSourcesActivity to ImageSourceFragment and restyles the tabs of the
 * given binding. Every other kind dismisses a PermissionX dialog and finishes its chain task.
 */
package app.scan;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import com.ralrobex.scanlibrary.img.SDSourcesActivity;
import com.nicai.caixunhelper.R;

import app.binding.SourcesItemBinding;
import app.ocr.OcrViewModel;
import app.toast.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast in onClick to PicStyleActivity, SDSourcesActivity or DefaultDialog according to kind,
     * so a mismatched pair throws ClassCastException.
     */
    public final Object host;
    public final Object extra;

    public ActionClickListener(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PicStyleActivity picStyleActivity = (PicStyleActivity) this.host;
                String compressQuality = (String) this.extra;
                Intrinsics.checkNotNullParameter(picStyleActivity, "this$0");
                Intrinsics.checkNotNullParameter(compressQuality, "$compressQuality");
                DiscernTokenBean logTokenBean = picStyleActivity.tokenBean;
                // Logs null when no token bean has arrived yet.
                Log.i("HttpManager==", "access_token==" + (logTokenBean == null ? null : logTokenBean.getAccess_token()));
                DiscernTokenBean discernTokenBean = picStyleActivity.tokenBean;
                // A null bean, a null or empty token, or an empty image path ends here with a
                // toast, before the dialog opens or a request is made.
                if (TextUtils.isEmpty(discernTokenBean == null ? null : discernTokenBean.getAccess_token()) || TextUtils.isEmpty(picStyleActivity.imagePath)) {
                    ToastHelper.show("识别异常，请退出稍后重试。");
                    return;
                }
                Dialog dialog = picStyleActivity.loadingDialog;
                if (dialog != null) {
                    dialog.show();
                }
                OcrViewModel ocrViewModel = picStyleActivity.ocrViewModel;
                // ocrViewModel must be set before any click, and the token bean is known to be
                // non-null because the guard above passed.
                Intrinsics.checkNotNull(ocrViewModel);
                DiscernTokenBean discernTokenBean2 = picStyleActivity.tokenBean;
                Intrinsics.checkNotNull(discernTokenBean2);
                ocrViewModel.transferImageStyle(discernTokenBean2.getAccess_token(), compressQuality, 9, "cartoon");
                return;
            // Shows ImageSourceFragment and marks the picture tab as the selected one.
            case 1:
                SDSourcesActivity activity = (SDSourcesActivity) this.host;
                SourcesItemBinding binding = (SourcesItemBinding) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ImageSourceFragment.getInstance();
                activity.currentTag = ImageSourceFragment.class.getSimpleName();
                activity.showFragment(ImageSourceFragment.getInstance());
                // The tabs are styled as a pair so that only the picture tab looks selected, and
                // the video tab goes back to grey on its default shape.
                binding.picTab.setTextColor(Color.WHITE);
                binding.picTab.setBackgroundResource(R.drawable.pic_select_true_shap);
                binding.videoTab.setTextColor(Color.parseColor("#979797"));
                binding.videoTab.setBackgroundResource(R.drawable.video_select_default_shap);
                return;
            // Reached for every kind other than 0 and 1.
            default:
                Dialog taskDialog = (com.permissionx.guolindev.dialog.DefaultDialog) this.host;
                com.permissionx.guolindev.request.ChainTask chainTask = (com.permissionx.guolindev.request.ChainTask) this.extra;
                Intrinsics.checkNotNullParameter(taskDialog, "$dialog");
                Intrinsics.checkNotNullParameter(chainTask, "$chainTask");
                // Closes the dialog, then finishes the current PermissionX chain task so the
                // request chain can continue.
                taskDialog.dismiss();
                chainTask.finish();
                return;
        }
    }
}
