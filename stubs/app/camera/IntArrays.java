// Stand-in for the R8 helper behind int-valued enum tables: values(n) is {1, ..., n}.
package app.camera;

public final class IntArrays {
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
