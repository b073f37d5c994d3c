// Stand-in for AndroidX activity ActivityResultCallback (b_2).
package androidx.activity.result;

public interface b_2<O> {
    void d(O result);
}
