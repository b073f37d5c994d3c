/*
 * Formats a wine recognition result into text for the activity's info dialog. For a non-null
 * result the Chinese name always comes first, with a placeholder when it is empty. The detailed
 * fields follow only when getHasdetail() is 1; otherwise a no-information line takes their place.
 * A null result shows nothing beyond closing the loading dialog.
 */
package app.camera.handlers;

import android.app.Dialog;
import android.text.TextUtils;

import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RedWineResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final NewCameraMagnifygActivity activity;

    public RedWineResultCallback(NewCameraMagnifygActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object t) {
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        RedWineBean input = (RedWineBean) t;

        if (input != null) {
            String msg;
            StringBuilder sb = new StringBuilder();
            sb.append(TextUtils.isEmpty(input.getWineNameCn()) ? "名称：未知\n" : "名称：" + input.getWineNameCn() + "\n");
            // Only the value 1 counts as detailed; 0 or any other value takes the else branch.
            if (input.getHasdetail() == 1) {
                sb.append("酒类型：" + input.getClassifyByColor() + "\n");
                sb.append("产区中文名：" + input.getSubRegionCn() + "\n");
                sb.append("色泽：" + input.getColor() + "\n");
                sb.append("酒庄中文名：" + input.getWineryCn() + "\n");
                sb.append("产区中文名：" + input.getRegionCn() + "\n");
                // Detail fields are appended as returned, so a null field prints as the text null
                // by Java string concatenation.
                sb.append("简介：" + input.getDescription() + "\n");
            } else {
                sb.append("简介：暂无相关信息\n");
            }
            msg = sb.toString();
            // The text is wrapped in a CurrencyInfoBean with 0 and empty strings for the other
            // arguments so that the shared info dialog can show it.
            CurrencyInfoBean infoBean = new CurrencyInfoBean(msg, 0, "", "",
                    "", "", "", "");
            NewCameraMagnifygActivity.showInfoDialog(activity, infoBean);
        }

        return Unit.INSTANCE;
    }
}
