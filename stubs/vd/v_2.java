// Stand-in for OkHttp OkHttpClient (obfuscated): a() is newCall() on the real client.
package vd;

public final class v_2 {
    private final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

    public d_2 a(x_2 request) {
        return new w_2(client.newCall(request.a));
    }
}
