/*
 * Routes a recognition reply by the result type fixed at construction. Each handled type picks a
 * bean class, parses either the whole body or its "result" string, and hands the bean to the
 * matching LiveData field of the view model. Types 6, 11 and 19 read "result", and the other
 * handled types parse the full body. Most branches catch their own parse failure and set
 * errorMessage, and the outer catch covers a body that is not JSON at all.
 */
package app.ocr;

import android.util.Log;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe;

import com.google.gson.Gson;

import org.json.JSONObject;

import kotlin.Unit;

public final class OcrResultCallback implements HttpCallback {
    /**
     * Set by postRecognition's caller and never changed, so one instance always takes the same
     * branch.
     */
    public final int resultType;
    public final OcrViewModel viewModel;

    @Override
    public void onError(int code, Throwable error) {
        this.viewModel.errorMessage.j("识别失败");
    }

    @Override
    public void onResponse(String body) {
        try {
            Log.d("HTTP==", "数据返回》》" + body);
            // The body is parsed before the switch; a non-JSON reply reaches the outer catch.
            JSONObject json = new JSONObject(body);
            switch (this.resultType) {
                case 6:
                    try {
                        // getString throws if the reply has no "result" key; that lands in this
                        // branch's own catch, not the outer one.
                        viewModel.currencyInfo.j(new Gson().fromJson(json.getString("result"), CurrencyInfoBean.class));
                        return;
                    } catch (Exception e) {
                        this.viewModel.errorMessage.j("识别失败");
                        return;
                    }
                case 8:
                case 10:
                case 12:
                case 13:
                    try {
                        // Types 8, 10, 12 and 13 share one path: the whole body, not a "result"
                        // field, is parsed into CurrencyInfoBean.
                        viewModel.currencyInfo.j(new Gson().fromJson(body, CurrencyInfoBean.class));
                        return;
                    } catch (Exception e) {
                        this.viewModel.errorMessage.j("识别失败");
                        return;
                    }
                // Same bean as types 8 to 13, but published on styleTransferInfo so different
                // observers receive it.
                case 9:
                    try {
                        viewModel.styleTransferInfo.j(new Gson().fromJson(body, CurrencyInfoBean.class));
                        return;
                    } catch (Exception e) {
                        this.viewModel.errorMessage.j("识别失败");
                        return;
                    }
                case 11:
                    try {
                        // The wine result is nested under "result", like type 6, and goes to
                        // redWineInfo.
                        RedWineBean redWine = new Gson().fromJson(json.getString("result"), RedWineBean.class);
                        this.viewModel.redWineInfo.j(redWine);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("ppppp", "红酒识别》》" + Unit.INSTANCE);
                        this.viewModel.errorMessage.j("识别失败");
                        return;
                    }
                // Keeps only the processed image, with every other field blank or zero. Types 14
                // and 18 have no inner catch; a parse failure reaches the outer catch.
                case 14:
                    CurrencyInfoBean parsed = new Gson().fromJson(body, CurrencyInfoBean.class);
                    CurrencyInfoBean processed = new CurrencyInfoBean("", 0, "", "", "", "", "", parsed.getImage_processed());
                    this.viewModel.currencyInfo.j(processed);
                    return;
                case 18:
                    IDCardBean idCard = new Gson().fromJson(body, IDCardBean.class);
                    this.viewModel.idCardInfo.j(idCard);
                    return;
                case 19:
                    try {
                        // Bank card data comes from "result" and goes to cardInfo, not to
                        // permitInfo.
                        CardInfoBean card = new Gson().fromJson(json.getString("result"), CardInfoBean.class);
                        this.viewModel.cardInfo.j(card);
                        return;
                    } catch (Exception e) {
                        // Only the bank card branch reports its own message; every other failure
                        // uses the generic one.
                        this.viewModel.errorMessage.j("识别失败，请检查您的银行卡是否异常");
                        return;
                    }
                case 20:
                    try {
                        WordPicRemoveDiSe bean = new Gson().fromJson(body, WordPicRemoveDiSe.class);
                        this.viewModel.wordPicRemove.j(bean);
                        return;
                    } catch (Exception e) {
                        this.viewModel.errorMessage.j("识别失败");
                        return;
                    }
                // Types without a case, such as 1 to 5, 7 and 15 to 17, end here: the body was
                // parsed as JSON, but nothing is published and no error is set, so observers see
                // no change.
                default:
                    break;
            }
        } catch (Throwable x) {
            // Catches Throwable, so a non-JSON body and any failure in types 14 and 18 all end
            // here with the generic message.
            this.viewModel.errorMessage.j("识别失败");
        }
    }

    public OcrResultCallback(int resultType, OcrViewModel viewModel) {
        this.resultType = resultType;
        this.viewModel = viewModel;
    }
}
