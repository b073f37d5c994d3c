package app.camera.handlers;

import android.app.Dialog;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.CardScanActivity;

public final class CardScanTokenCallback extends lambda.LambdaBase implements functions.UnaryCallback {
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
        return unit.UnitValue.INSTANCE;
    }
}
