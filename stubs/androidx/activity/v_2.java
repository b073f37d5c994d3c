// Stand-in for an AndroidX R8 string outline (v_2): joins three strings.
package androidx.activity;

public class v_2 {
    public static String g(String a, String b, String c) {
        return a + b + c;
    }
}
