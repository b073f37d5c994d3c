/*
 * Handles the currency result of a style request for PicStyleActivity. It always closes the
 * loading dialog first. Then it either shows a failure toast or decodes the Base64 image into a
 * Bitmap, which Glide loads into the result image view.
 */
package app.scan;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;

import app.binding.PicStyleBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final PicStyleActivity activity;

    public CurrencyResultCallback(PicStyleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        CurrencyInfoBean bean = (CurrencyInfoBean) o;
        // Dismissed before the branch, so the wait that the click listeners started ends on both
        // success and failure.
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A null bean and a null or empty image string both count as failure.
        if (bean == null || TextUtils.isEmpty(bean.getImage())) {
            Toast.makeText(activity, "转化失败", Toast.LENGTH_SHORT).show();
        } else {
            byte[] imageBytes = Base64.decode(bean.getImage(), Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(imageBytes, "decode(t.image, android.util.Base64.DEFAULT)");
            // Decodes the whole array from offset 0. The result is null if the bytes are not a
            // readable image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(bitmap);
            PicStyleBinding picStyleBinding = activity.binding;
            // The activity's binding must already exist when a result arrives.
            Intrinsics.checkNotNull(picStyleBinding);
            requestBuilder.into(picStyleBinding.resultImage);
        }
        // Function1 must return a value, and Unit stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
