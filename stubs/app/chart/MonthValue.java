// Stand-in for MPAndroidChart Entry (renamed): the same type as u6.f_2 (x = month).
package app.chart;

public class MonthValue extends u6.f_2 {
    public MonthValue(float x, float value) {
        super(x, value);
    }
}
