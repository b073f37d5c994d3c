// Stand-in for AndroidX databinding DataBindingUtil: its mapper sMapper is the app's
// androidx.databinding.DataBinderMapperImpl (loaded by name, as real builds do).
package androidx.databinding;

public class DataBindingUtil {
    public static DataBinderMapper sMapper;

    static {
        try {
            sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Unlike AndroidX, a missing mapper class leaves sMapper null here.
            sMapper = null; // inflateInternal reports it
        }
    }
}
