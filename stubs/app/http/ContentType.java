// Stand-in for OkHttp MediaType (renamed): the same type as vd.t_2; parse() answers null for a malformed type.
package app.http;

public class ContentType extends vd.t_2 {
    protected ContentType(okhttp3.MediaType type) {
        super(type);
    }

    public static ContentType parse(String type) {
        okhttp3.MediaType t = okhttp3.MediaType.parse(type);
        return t == null ? null : new ContentType(t);
    }
}
