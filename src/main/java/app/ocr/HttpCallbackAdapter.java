package app.ocr;

import android.util.Log;

import java.io.IOException;

import vd.a0_2;
import vd.c0_2;
import vd.d_2;
import vd.e_2;

public class HttpCallbackAdapter implements e_2 {
    public final HttpCallback callback;

    @Override
    public void d(d_2 call, IOException error) {
        Log.d("HttpManager", "onFailure: ");
        if (this.callback != null) {
            this.callback.onError(-1, error);
        }
    }

    @Override
    public void c(d_2 call, a0_2 response) {
        c0_2 body = response.g;
        if (body == null) {
            if (this.callback != null) {
                // -1 marks a missing body, not an HTTP status.
                this.callback.onError(-1, new Exception("response is null"));
            }

        } else {
            // Passes the whole body text on, which each callback then parses in its own way.
            String dataJson = body.z();
            Log.d("HttpManager", "onResponse: " + dataJson);
            if (this.callback != null) {
                this.callback.onResponse(dataJson);
            }
        }
    }

    public HttpCallbackAdapter(HttpClient client, HttpCallback callback) {
        this.callback = callback;
    }
}
