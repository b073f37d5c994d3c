// Stand-in for ZXing pdf417 ModulusGF (renamed): arithmetic modulo a prime (929 for PDF417).
package galois;

import com.google.zxing.pdf417.PDF417Common;

public final class ModularField {
    public static final ModularField PDF417 = new ModularField(PDF417Common.NUMBER_OF_CODEWORDS);
    public final int modulus;
    public final core.support.ModulusPoly zero;

    public ModularField(int modulus) {
        this.modulus = modulus;
        this.zero = new core.support.ModulusPoly(this, new int[]{0});
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int subtract(int a, int b) {
        return (modulus + a - b) % modulus;
    }

    public int multiply(int a, int b) {
        return (int) ((long) a * b % modulus);
    }
}
