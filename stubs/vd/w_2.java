// Stand-in for OkHttp RealCall (obfuscated): b() is enqueue() on the real call; the body is read before the callback runs.
package vd;

import java.io.IOException;

public final class w_2 implements d_2 {
    private final okhttp3.Call call;

    w_2(okhttp3.Call call) {
        this.call = call;
    }

    public void b(e_2 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.d(w_2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response r) {
                a0_2 response;
                try (r) {
                    okhttp3.ResponseBody body = r.body();
                    response = new a0_2(r.code(), body == null ? null : new c0_2(body.string()));
                } catch (IOException e) {
                    callback.d(w_2.this, e);
                    return;
                }
                callback.c(w_2.this, response);
            }
        });
    }
}
