/*
 * Parses a text recognition reply, from recognizeNumbers or recognizeGeneralBasic, into a
 * WordInfoBean for wordInfo, or sets errorMessage on a transport error or a body that cannot be
 * parsed.
 */
package app.ocr;

import com.ralrobex.scanlibrary.bean.WordInfoBean;

import com.google.gson.Gson;

public final class WordInfoCallback implements HttpCallback {
    @Override
    public void onError(int code, Throwable error) {
        this.viewModel.errorMessage.j("识别失败");
    }

    @Override
    public void onResponse(String body) {
        // A parse failure leaves wordInfo unchanged and reports the error.
        try {
            // Valid JSON that lacks some fields still parses, leaving those fields at Gson's
            // defaults.
            WordInfoBean infoBean = new Gson().fromJson(body, WordInfoBean.class);
            this.viewModel.wordInfo.j(infoBean);
        } catch (RuntimeException e) {
            this.viewModel.errorMessage.j("识别失败");
        }
    }

    public final OcrViewModel viewModel;

    public WordInfoCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
