// Stand-in for MPAndroidChart Legend (obfuscated): l = form (6 = line), h / g = vertical / horizontal alignment
// (3 = bottom, 1 = left), i = orientation, j = drawInside.
package t6;

public class e_2 extends b_2 {
    public int l = 4;
    public int h = 3;
    public int g = 1;
    public int i = 1;
    public boolean j;
}
