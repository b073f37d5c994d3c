/*
 * Bridges OkHttp's Callback to the app's HttpCallback. A network failure, a missing body or a body
 * that cannot be read becomes onError with code -1, and a readable body is read once into a string
 * and passed to onResponse. The wrapped callback may be null, and then no result is delivered.
 */
package app.ocr;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpCallbackAdapter implements Callback {
    /**
     * May be null; each delivery below checks it before calling.
     */
    public final HttpCallback callback;

    @Override
    public void onFailure(Call call, IOException error) {
        Log.d("HttpManager", "onFailure: ");
        if (this.callback != null) {
            this.callback.onError(-1, error);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            if (this.callback != null) {
                this.callback.onError(-1, new Exception("response is null"));
            }

        } else {
            // Passes the whole body text on, which each callback then parses in its own way. A
            // body that cannot be read counts as a failed call.
            String dataJson;
            try {
                dataJson = body.string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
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
