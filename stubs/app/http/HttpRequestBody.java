// Stand-in for OkHttp RequestBody (renamed): the same type as vd.z_2.
package app.http;

public class HttpRequestBody extends vd.z_2 {
    protected HttpRequestBody(okhttp3.RequestBody body) {
        super(body);
    }

    public static HttpRequestBody create(vd.t_2 type, String content) {
        return new HttpRequestBody(okhttp3.RequestBody.create(content, type == null ? null : type.a));
    }
}
