/*
 * Reads the "words_result" string of the JSON reply and lets Gson turn it into a CardInfoBean for
 * permitInfo. A transport error or a reply that cannot be read sets errorMessage instead, so each
 * call ends in exactly one of the two fields.
 */
package app.ocr;

import com.ralrobex.scanlibrary.bean.CardInfoBean;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Publishes travel permit fields read from "words_result" on permitInfo, separate from cardInfo.
 */
public final class CardRecognizeCallback implements HttpCallback {
    public final OcrViewModel viewModel;


    @Override
    public void onError(int code, Throwable error) {
        this.viewModel.errorMessage.j("识别失败");
    }

    @Override
    public void onResponse(String body) {
        try {
            // getString throws when the key is absent, so a reply without "words_result" lands in
            // the catch below.
            String wordsResult = new JSONObject(body).getString("words_result");
            CardInfoBean permit = new Gson().fromJson(wordsResult, CardInfoBean.class);
            this.viewModel.permitInfo.j(permit);
        } catch (Exception e) {
            this.viewModel.errorMessage.j("今日次数已经用完");
        }
    }

    public CardRecognizeCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
