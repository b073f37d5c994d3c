// Stand-in for OkHttp Response (obfuscated): d is the status code, g the body (read in full).
package vd;

public final class a0_2 {
    public final int d;
    public final c0_2 g;

    public a0_2(int code, c0_2 body) {
        this.d = code;
        this.g = body;
    }
}
