/*
 * Handles a bank-card recognition result by closing the loading dialog and formatting the card's
 * bank name, card number, valid date and holder name into one text block. The text is wrapped in a
 * CurrencyInfoBean and passed to the activity's shared info dialog, and Unit.INSTANCE is returned
 * as the Kotlin function result.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.text.TextUtils;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BankCardResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public BankCardResultCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The result is used without a null check, so the caller must pass a non-null
        // CardInfoBean.
        CardInfoBean input = (CardInfoBean) t;

        String msg;
        StringBuilder sb = new StringBuilder();
        sb.append("银行名称：" + input.getBank_name() + "\n");
        sb.append("银行卡号：" + input.getBank_card_number() + "\n");
        sb.append("有效期：" + input.getValid_date() + "\n");
        // An empty or null holder name prints a placeholder line instead of the raw value.
        sb.append(TextUtils.isEmpty(input.getHolder_name()) ? "持卡人姓名： 未知\n" : "持卡人姓名：" + input.getHolder_name() + "\n");
        msg = sb.toString();
        // Only the text argument carries content; the rest are 0 and empty strings so that
        // showInfoDialog can be reused for a non-currency result.
        CurrencyInfoBean infoBean = new CurrencyInfoBean(msg, 0, "", "",
                "", "", "", "");
        NewCameraMagnifygActivity.showInfoDialog(activity, infoBean);

        return Unit.INSTANCE;
    }
}
