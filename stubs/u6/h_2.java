// Stand-in for MPAndroidChart LineDataSet (obfuscated): d = axis dependency, y0 = setColor, D0 = setCircleColor,
// C0 = setLineWidth, E0 = setCircleRadius, y = fillAlpha, x = fillColor, I = drawCircleHole.
package u6;

import java.util.List;

public class h_2 extends app.chart.BarDataSet implements y6.d_2 {
    public t6.i_2.a_2 d = t6.i_2.a_2.LEFT;
    public int color = 0xFF8CEAFF;
    public int circleColor = 0xFF8CEAFF;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public int y = 85;
    public int x = 0xFF8CEAFF;
    public boolean I = true;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 9f;

    public h_2(List<? extends f_2> values, String label) {
        super(values, label);
    }

    public void y0(int color) {
        this.color = color;
    }

    public void D0(int color) {
        circleColor = color;
    }

    public void C0(float width) {
        lineWidth = width;
    }

    public void E0(float radius) {
        circleRadius = radius;
    }

    @Override
    public void Y(int color) {
        valueTextColor = color;
    }

    @Override
    public void t(float size) {
        valueTextSize = size;
    }
}
