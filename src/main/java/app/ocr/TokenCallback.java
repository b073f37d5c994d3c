/*
 * Parses the reply to requestToken into a DiscernTokenBean and hands it to tokenData. A transport
 * error or a body Gson cannot parse sets errorMessage instead. The client id is logged on each
 * reply before parsing.
 */
package app.ocr;

import android.util.Log;

import com.ralrobex.scanlibrary.bean.DiscernTokenBean;

import com.google.gson.Gson;

public final class TokenCallback implements HttpCallback {
    public final String clientId;
    public final String clientSecret;
    public final OcrViewModel viewModel;


    @Override
    public void onError(int code, Throwable error) {
        this.viewModel.errorMessage.j("识别失败");
    }

    @Override
    public void onResponse(String body) {
        Log.i("HttpManager==", android.support.v4.media.a_2.l("info===").append(this.clientId).toString());
        Log.i("ddd==", "info===" + this.clientId);
        // A parse failure leaves tokenData unchanged and reports the error.
        try {
            // Gson reports malformed JSON with unchecked exceptions, so catching RuntimeException
            // covers it. A reply that is valid JSON but lacks the token fields still parses, and
            // tokenData then gets a bean with those fields at their defaults.
            DiscernTokenBean tokenBean = new Gson().fromJson(body, DiscernTokenBean.class);
            Log.i("HttpManager==", "gson===" + tokenBean);
            this.viewModel.tokenData.j(tokenBean);
        } catch (RuntimeException e) {
            this.viewModel.errorMessage.j("识别失败");
        }
    }

    public TokenCallback(String clientId, String clientSecret, OcrViewModel viewModel) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.viewModel = viewModel;
    }
}
