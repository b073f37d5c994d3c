package app.ocr;

import com.ralrobex.scanlibrary.bean.CardInfoBean;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Publishes bank card fields read from "words_result" on cardInfo2, separate from cardInfo.
 */
public final class CardRecognizeCallback implements HttpCallback {
    public final OcrViewModel viewModel;


    @Override
    public void onError(int code, Throwable error) {
        this.viewModel.errorMessage.j("识别失败");
    }

    @Override
    public void onResponse(String info) {
        try {
            String src = new JSONObject(info).getString("words_result");
            CardInfoBean gson = new Gson().fromJson(src, CardInfoBean.class);
            this.viewModel.cardInfo2.j(gson);
        } catch (Exception e) {
            // Any failure, including a missing field or a non-JSON body, shows the daily-limit
            // message.
            this.viewModel.errorMessage.j("今日次数已经用完");
        }
    }

    public CardRecognizeCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
