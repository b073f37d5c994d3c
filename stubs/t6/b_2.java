// Stand-in for MPAndroidChart ComponentBase (obfuscated): e = text colour, a() = setTextSize.
package t6;

public class b_2 {
    public int e = 0xFF000000;
    public float textSize = 10f;

    public void a(float size) {
        textSize = size;
    }
}
