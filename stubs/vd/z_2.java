// Stand-in for OkHttp RequestBody (obfuscated): wraps the real okhttp3.RequestBody; a() is create().
package vd;

public class z_2 {
    public final okhttp3.RequestBody b;

    protected z_2(okhttp3.RequestBody body) {
        this.b = body;
    }

    public static z_2 a(t_2 type, String content) {
        return new z_2(okhttp3.RequestBody.create(content, type == null ? null : type.a));
    }
}
