// Stand-in for AndroidX FragmentActivity under its obfuscated name (r_2).
package androidx.fragment.app;

public class r_2 extends FragmentActivity {
}
