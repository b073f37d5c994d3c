// Stand-in for MPAndroidChart Entry (obfuscated): x and its value (y).
package u6;

public class f_2 {
    public float x;
    public float value;

    public f_2(float x, float value) {
        this.x = x;
        this.value = value;
    }
}
