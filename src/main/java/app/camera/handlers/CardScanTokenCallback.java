/*
 * Adapts the card scan activity's token delivery to a Kotlin Function1; super(1) records that
 * arity. The argument is cast to DiscernTokenBean, so a result of another type throws
 * ClassCastException. Null passes the cast and clears the token stored on the activity.
 */
package app.camera.handlers;

import android.app.Dialog;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.CardScanActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardScanTokenCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final CardScanActivity activity;

    public CardScanTokenCallback(CardScanActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Closes the loading dialog if one exists, then stores the received token on the activity.
     * Returns the unit value.
     */
    @Override
    public Object invoke(Object obj) {
        DiscernTokenBean discernTokenBean = (DiscernTokenBean) obj;
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.tokenBean = discernTokenBean;
        return kotlin.Unit.INSTANCE;
    }
}
