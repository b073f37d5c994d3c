// Stand-in for MPAndroidChart ChartData (obfuscated): the same type as app.chart.ChartData.
package u6;

public class d_2 extends app.chart.ChartData {
    public d_2(app.chart.ChartDataSet... sets) {
        super(sets);
    }
}
