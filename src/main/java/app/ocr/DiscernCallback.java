/*
 * Parses a classification reply into a DiscerInBaseBean and hands its result list to
 * discernInfoList. A transport error, a malformed body or a reply with no result list ends on
 * errorMessage instead. The raw body, the parsed bean and any caught exception are each logged
 * under the same tag.
 */
package app.ocr;

import android.util.Log;

import com.ralrobex.scanlibrary.bean.DiscerInBaseBean;

import com.google.gson.Gson;

public final class DiscernCallback implements HttpCallback {

    public final OcrViewModel viewModel;

    @Override
    public void onError(int code, Throwable error) {
        this.viewModel.errorMessage.j("识别失败");
    }

    @Override
    public void onResponse(String body) {
        try {
            Log.i("ddd==", "info====" + body);
            DiscerInBaseBean reply = new Gson().fromJson(body, DiscerInBaseBean.class);
            Log.i("ddd==", "jiexi====" + reply);
            // A refusal (error_code reply) has no result list.
            if (reply.getResult() == null) throw new IllegalStateException(body);
            viewModel.discernInfoList.j(reply.getResult());
        } catch (Exception e) {
            Log.i("ddd==", "" + e);
            this.viewModel.errorMessage.j("今日次数已经用完");
        }
    }

    public DiscernCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
