// Stand-in for OkHttp MediaType (renamed): the same type as vd.t_2; parse() answers null for a malformed type.
package http;

public class HttpMediaType extends vd.t_2 {
    protected HttpMediaType(okhttp3.MediaType type) {
        super(type);
    }

    public static HttpMediaType parse(String type) {
        okhttp3.MediaType t = okhttp3.MediaType.parse(type);
        return t == null ? null : new HttpMediaType(t);
    }
}
