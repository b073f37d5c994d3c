/*
 * Receives an access token bean and stores it on PicStyleActivity, where the style click listeners
 * read it. The callback also closes the loading dialog and logs the stored token.
 */
package app.scan;

import android.app.Dialog;
import android.util.Log;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.img.PicStyleActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscernTokenCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final PicStyleActivity activity;

    public DiscernTokenCallback(PicStyleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        DiscernTokenBean tokenBean = (DiscernTokenBean) o;
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Overwrites any earlier token, even with null. After that, later style clicks stop at
        // their empty-token toast.
        activity.tokenBean = tokenBean;
        StringBuilder sb = new StringBuilder();
        sb.append("discernTokenBean==");
        DiscernTokenBean discernTokenBean = activity.tokenBean;
        sb.append(discernTokenBean == null ? null : discernTokenBean.getAccess_token());
        Log.i("HttpManager==", sb.toString());
        return kotlin.Unit.INSTANCE;
    }
}
