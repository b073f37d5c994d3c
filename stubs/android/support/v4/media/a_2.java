// Stand-in for an AndroidX R8 string outline (android.support.v4.media.a_2): a StringBuilder started with s.
package android.support.v4.media;

public class a_2 {
    public static StringBuilder l(String s) {
        return new StringBuilder(s);
    }
}
