// Stand-in for zxing-android-embedded BarcodeCallback (obfuscated): a() = barcodeResult.
package ba;

public interface a_2 {
    void a(b_2 result);
}
