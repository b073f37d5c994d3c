// Stand-in for OkHttp MediaType (obfuscated): wraps the real okhttp3.MediaType; b() is get().
package vd;

public class t_2 {
    public final okhttp3.MediaType a;

    protected t_2(okhttp3.MediaType type) {
        this.a = type;
    }

    public static t_2 b(String type) {
        return new t_2(okhttp3.MediaType.get(type));
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
