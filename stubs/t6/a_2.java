// Stand-in for MPAndroidChart AxisBase (obfuscated): p = granularityEnabled, q = drawGridLines, r = drawAxisLine,
// x / y = custom minimum / maximum set, z = maximum, A = minimum, B = range.
package t6;

public class a_2 extends b_2 {
    public boolean p;
    public boolean q = true;
    public boolean r = true;
    public boolean x;
    public boolean y;
    public float z;
    public float A;
    public float B;
}
