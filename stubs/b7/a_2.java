// Stand-in for MPAndroidChart ColorTemplate (obfuscated): a() = getHoloBlue.
package b7;

public final class a_2 {
    public static int a() {
        return android.graphics.Color.rgb(51, 181, 229);
    }
}
