// Stand-in for MPAndroidChart IDataSet (obfuscated): Y = setValueTextColor, t = setValueTextSize.
package y6;

public interface d_2 {
    void Y(int color);

    void t(float size);
}
