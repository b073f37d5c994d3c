// Stand-in for OkHttp Callback (obfuscated): d = onFailure, c = onResponse.
package vd;

public interface e_2 {
    void d(d_2 call, java.io.IOException error);

    void c(d_2 call, a0_2 response);
}
