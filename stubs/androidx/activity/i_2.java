// Stand-in for an AndroidX activity internal (i_2) whose static b is posted by DeferredTask case 1 (compile-only; no caller makes one).
package androidx.activity;

public class i_2 {
    public static void b(i_2 d) {
    }
}
