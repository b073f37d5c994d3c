// Stand-in for MPAndroidChart XAxis (obfuscated).
package t6;

public class h_2 extends a_2 {
}
