// Stand-in for MPAndroidChart YAxis (obfuscated): E = drawZeroLine; a_2 = AxisDependency.
package t6;

public class i_2 extends a_2 {
    public boolean E;

    public enum a_2 {
        LEFT, RIGHT
    }
}
