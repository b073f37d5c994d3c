package app.ocr;

import com.ralrobex.scanlibrary.bean.WordInfoBean;

import m8.h_2;

public final class WordInfoCallback implements HttpCallback {
    @Override
    public void onError(int code, Throwable error) {
    }

    @Override
    public void onResponse(String info) {
        // No catch here, so a parse failure propagates out of onResponse and wordInfo is left
        // unchanged.
        Object gson = (new h_2()).b(info, WordInfoBean.class);
        WordInfoBean infoBean = (WordInfoBean) gson;
        this.viewModel.wordInfo.j(infoBean);
    }

    public final OcrViewModel viewModel;

    public WordInfoCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
