// Stand-in for MPAndroidChart LineData (obfuscated): ChartData of line sets.
package u6;

public class g_2 extends d_2 {
    public g_2(h_2... sets) {
        super(sets);
    }
}
