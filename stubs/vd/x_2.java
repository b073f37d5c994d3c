// Stand-in for OkHttp Request (obfuscated): wraps the real okhttp3.Request; a_2 is its Builder (e = url, d = method, b = build).
package vd;

public final class x_2 {
    public final okhttp3.Request a;

    x_2(okhttp3.Request request) {
        this.a = request;
    }

    public static final class a_2 {
        private final okhttp3.Request.Builder a = new okhttp3.Request.Builder();

        public a_2 e(String url) {
            a.url(url);
            return this;
        }

        public a_2 d(String method, z_2 body) {
            a.method(method, body == null ? null : body.b);
            return this;
        }

        public x_2 b() {
            return new x_2(a.build());
        }
    }
}
