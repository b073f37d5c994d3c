// Stand-in for OkHttp Call (obfuscated): a type only; w_2 is the real call.
package vd;

public interface d_2 {
}
