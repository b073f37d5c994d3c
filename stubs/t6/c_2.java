// Stand-in for MPAndroidChart Description (obfuscated): a = enabled.
package t6;

public class c_2 extends b_2 {
    public boolean a = true;
}
