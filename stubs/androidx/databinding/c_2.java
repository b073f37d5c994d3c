// Stand-in for AndroidX databinding DataBindingUtil (c_2): its mapper a is the app's
// androidx.databinding.DataBinderMapperImpl (loaded by name, as real builds do).
package androidx.databinding;

public class c_2 {
    public static a_2 a;

    static {
        try {
            a = (a_2) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            a = null; // inflateInternal reports it
        }
    }
}
