/*
 * Renders a recognized card result into the scan activity's result text. A card with no number
 * gets a red error message, and any other card gets a multi-line summary of number, Chinese and
 * English name, sex, birth date and validity. The activity's binding is read on every change, so
 * it must be set before a value arrives.
 */
package app.camera.handlers;

import android.graphics.Color;
import android.text.TextUtils;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.camera.CardScanActivity;

import layout.CardScanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CardInfoObserver implements androidx.lifecycle.Observer {

    public final CardScanActivity activity;

    public CardInfoObserver(CardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast fails on a value that is not a CardInfoBean, and the check below throws on
        // null, so a bad value never reaches the view.
        CardInfoBean cardInfoBean = (CardInfoBean) obj;
        Intrinsics.checkNotNullParameter(cardInfoBean, "t");
        // An empty card number marks the whole result as invalid. The error message is shown in
        // red, and no other field is read.
        if (TextUtils.isEmpty(cardInfoBean.getCardNum().getWords())) {
            CardScanBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            binding.resultText.setText("该通行证信息异常，请上传正确的通行证信息");
            binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            binding.resultText.setTextColor(Color.RED);
            return;
        }

        StringBuilder builder = android.support.v4.media.a_2.l("识别信息：\n");
        StringBuilder card = android.support.v4.media.a_2.l("证件号码：");
        card.append(cardInfoBean.getCardNum().getWords());
        card.append('\n');
        builder.append(card.toString());
        // The name and sex fields are appended as they are, so a null words value shows up as the
        // text null; only birth date and validity test for emptiness.
        builder.append("姓名：" + cardInfoBean.getNameChn().getWords() + "\n");
        builder.append("姓名（英文）：" + cardInfoBean.getNameEng().getWords() + "\n");
        builder.append("性别：" + cardInfoBean.getSex().getWords() + "\n");
        // An empty or null birthday still keeps its label line: a blank birthday yields the label
        // followed directly by a newline.
        String birth = !TextUtils.isEmpty(cardInfoBean.getBirthday().getWords())
                ? android.support.v4.media.a_2.l("出生日期：")
                .append(cardInfoBean.getBirthday().getWords()).append('\n').toString()
                : "出生日期：\n";
        builder.append(birth);
        String valid = !TextUtils.isEmpty(cardInfoBean.getValidDate().getWords())
                ? android.support.v4.media.a_2.l("有效期限：")
                .append(cardInfoBean.getValidDate().getWords()).append('\n').toString()
                : "有效期限：\n";
        builder.append(valid);
        CardScanBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        binding.resultText.setText(builder.toString());
    }
}
