/*
 * Takes one of three roles, chosen by the constructor and recorded in mode. In mode 3 it is a
 * polynomial over a ModularField, with coefficients as an int array running from the highest
 * degree down to the constant. In mode 2 it wraps a HashMap from keys to ValueSets and exposes a
 * read-only key view. Through the three-argument constructor it can act as an image encoder: it
 * rewraps a drawable's bitmap and hands it to another encoder. field and coefficients are typed
 * Object and cast at each use, so calling a method meant for another role throws
 * ClassCastException. The arithmetic methods never write into an existing coefficient array.
 */
package core.support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import collect.ValueSet;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import galois.ModularField;

@SuppressWarnings("all")
public class ModulusPoly implements ResourceEncoder {
    /**
     * Set to 3 by the polynomial constructor and 2 by the map constructor; the three-argument
     * constructor takes any value. Only toString reads it.
     */
    public final int mode;

    public Object field;
    public Object coefficients;

    /**
     * Leading zeros are trimmed, so length minus one is the degree. For example, {2,0,5} is 2x^2+5
     * with degree 2, and the zero polynomial {0} has degree 0.
     */
    public int getDegree() {
        return ((int[]) coefficients).length - 1;
    }

    /**
     * Relies on the constructor's trimming, after which only the single entry {0} can start with
     * 0.
     */
    public boolean isZero() {
        return ((int[]) coefficients)[0] == 0;
    }

    /**
     * Counts from the end because index 0 holds the highest degree. For {2,0,5}, degree 0 gives 5
     * and degree 2 gives 2. A degree above getDegree() or below 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getCoefficient(int degree) {
        int[] coefficients = (int[]) this.coefficients;
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * Horner's rule using the field's operations. It starts at the leading coefficient, then for
     * each later term multiplies by a and adds that term. So {2,0,5} at a gives add(multiply(a,
     * add(multiply(a,2),0)),5).
     */
    public int evaluate(int a) {
        // At x = 0 only the constant term is left.
        if (a == 0) {
            return getCoefficient(0);
        }
        ModularField field = (ModularField) this.field;
        int[] coefficients = (int[]) this.coefficients;
        int size = coefficients.length;
        // At x = 1 every power is 1, so the value is the field sum of all coefficients and no
        // multiplication is needed.
        if (a == 1) {
            int result = 0;
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        int result = coefficients[0];
        for (int i = 1; i < size; i++) {
            result = field.add(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    /**
     * Aligns the shorter array to the right, since index 0 is the highest degree. The longer
     * array's extra leading terms are copied unchanged, and the rest are summed pairwise. For
     * {1,2,3}+{4,5}, lengthDiff is 1: 1 is copied, then add(2,4) and add(3,5) fill the tail. The
     * constructor trims any leading terms that cancel.
     */
    public ModulusPoly add(ModulusPoly other) {
        ModularField field = (ModularField) this.field;
        if (!field.equals((ModularField) other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // A zero operand returns the other polynomial object itself, not a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = (int[]) coefficients;
        int[] largerCoefficients = (int[]) other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        return new ModulusPoly(field, sumDiff);
    }

    public ModulusPoly subtract(ModulusPoly other) {
        if (!((ModularField) field).equals((ModularField) other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        // Subtraction is addition of the negation, so add's field check runs again. A zero
        // subtrahend returns this unchanged.
        return add(other.negate());
    }

    /**
     * Schoolbook product in which terms i and j accumulate into position i+j. Lengths a and b give
     * a+b−1 entries. For {1,1}×{1,1}, the four products land in positions 0, 1, 1 and 2.
     */
    public ModulusPoly multiply(ModulusPoly other) {
        ModularField field = (ModularField) this.field;
        if (!field.equals((ModularField) other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            // Returns the field's own zero polynomial rather than building a new one.
            return field.zero;
        }
        int[] aCoefficients = (int[]) this.coefficients;
        int aLength = aCoefficients.length;

        int[] bCoefficients = (int[]) other.coefficients;
        int bLength = bCoefficients.length;
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = field.add(product[i + j],
                        field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new ModulusPoly(field, product);
    }

    /**
     * Each coefficient c becomes field.subtract(0, c), written into a new array.
     */
    public ModulusPoly negate() {
        ModularField field = (ModularField) this.field;
        int[] coefficients = (int[]) this.coefficients;
        int size = coefficients.length;
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = field.subtract(0, coefficients[i]);
        }
        return new ModulusPoly(field, result);
    }

    /**
     * A scalar of 0 gives the field's zero, and 1 gives this same object. Any other scalar
     * multiplies every coefficient into a new array.
     */
    public ModulusPoly scale(int scalar) {
        ModularField field = (ModularField) this.field;
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = (int[]) this.coefficients;
        int size = coefficients.length;
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = field.multiply(coefficients[i], scalar);
        }
        return new ModulusPoly(field, result);
    }

    /**
     * Empty input is rejected. Leading zeros are stripped: {0,0,3,1} becomes {3,1}, and an
     * all-zero array becomes {0}. An array without a leading zero is stored by reference, so later
     * writes to it by the caller change this polynomial.
     */
    public ModulusPoly(ModularField field, int[] coefficients) {

        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        mode = 3;
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                int[] trimmed = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        trimmed,
                        0,
                        trimmed.length);
                this.coefficients = trimmed;

            }
        } else {
            this.coefficients = coefficients;
        }
    }

    @Override
    public boolean encode(Object rawBitmapResource,
                          File file, Options options) {
        // Needs a Resource whose value is a BitmapDrawable, a BitmapPool in field and a
        // ResourceEncoder in coefficients. Anything else throws ClassCastException.
        Resource resource = (Resource) rawBitmapResource;
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        // The bitmap is rewrapped with field as its pool. The result is whatever the encoder in
        // coefficients reports after writing it to file.
        BitmapResource transcoded =
                new BitmapResource(bitmap, (BitmapPool) this.field);
        return ((ResourceEncoder) this.coefficients).encode(transcoded, file, options);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Reports the wrapped encoder's strategy.
        return ((ResourceEncoder) this.coefficients).getEncodeStrategy(options);
    }

    /**
     * Map role: field is the backing HashMap, and coefficients is a read-only live view of its
     * keys, so keys added by registerKey appear in it.
     */
    public ModulusPoly() {
        mode = 2;
        Map map = new HashMap<>();
        field = map;
        coefficients = Collections.unmodifiableSet(map.keySet());
    }

    /**
     * Stores both objects as given; mode decides how toString treats this instance.
     */
    public ModulusPoly(Object field, Object coefficients, int mode) {
        this.mode = mode;
        this.field = field;
        this.coefficients = coefficients;
    }

    @Override
    @SuppressWarnings("all")
    public String toString() {
        // Only mode 3 prints the polynomial; any other mode falls back to Object's default string.
        switch (mode) {
            case 3:
                StringBuilder result = new StringBuilder(getDegree() * 8);
                // Prints {3,-1,0,1} as "3x^3 - x + 1". The zero x^2 term is skipped, a coefficient
                // of 1 is left out except at degree 0, and a negative coefficient is written as "
                // - " followed by its absolute value. A negative leading term therefore yields a
                // leading " - ".
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else {
                            if (result.length() > 0) {
                                result.append(" + ");
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A key seen for the first time gets a new, empty ValueSet; a repeated key keeps its existing
     * set.
     */
    public void registerKey(Object key) {
        if (((Map) field).containsKey(key)) {
            return;
        }
        ((Map) field).put(key, new ValueSet<>());
    }

    /**
     * Returns a read-only view of the key's set. An unregistered key throws NullPointerException,
     * because Collections.unmodifiableSet rejects null.
     */
    public Set getSetFor(Object key) {
        return Collections.unmodifiableSet((Set) ((Map) field).get(key));
    }
}
