/*
 * Turns an ID-card recognition result into text and shows it in the activity's info dialog. A
 * result without words_result produces a single failure line instead of the field list. A null
 * result shows nothing beyond closing the loading dialog.
 */
package app.camera.handlers;

import android.app.Dialog;

import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IdCardResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public IdCardResultCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        IDCardBean input = (IDCardBean) t;

        if (input != null) {
            StringBuilder sb = new StringBuilder();
            String msg;
            // A missing words_result marks a failed recognition. When it is present, each of the
            // six fields below calls getWords directly, so every field object must be non-null.
            if (input.getWords_result() == null) {
                sb.append("名称：身份识别失败，请确认证件是否正常\n");
            } else {
                sb.append("姓名：" + input.getWords_result().get姓名().getWords() + "\n");
                sb.append("性别：" + input.getWords_result().get性别().getWords() + "\n");
                sb.append("名族：" + input.getWords_result().get民族().getWords() + "\n");
                sb.append("住址：" + input.getWords_result().get住址().getWords() + "\n");
                sb.append("出生：" + input.getWords_result().get出生().getWords() + "\n");
                sb.append("公民身份证号：" + input.getWords_result().get公民身份号码().getWords() + "\n");
            }
            msg = sb.toString();

            // The text is wrapped in a CurrencyInfoBean with 0 and empty strings for the other
            // arguments, the same way the bank-card and wine callbacks reuse showInfoDialog.
            CurrencyInfoBean infoBean = new CurrencyInfoBean(msg, 0, "", "",
                    "", "", "", "");
            NewCameraMagnifygActivity.showInfoDialog(activity, infoBean);
        }

        return Unit.INSTANCE;
    }
}
