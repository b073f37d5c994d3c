/*
 * Lists the classes a decoded type can be transcoded to. If the wanted class already accepts the
 * decoded class, the result is that class alone. Otherwise the wanted class is added once for each
 * registered entry whose data class accepts the decoded class and whose output is assignable to
 * it. So two matching entries give it twice, and no match gives an empty list.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    /**
     * This list is public and can be changed from outside, while the lookup reads it under this
     * registry's lock.
     */
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> decodedClass,
            Class<R> transcodedClass) {
        List<Class<R>> result = new ArrayList<>();
        // For example, a decoded Bitmap asked for as Object matches here, since no conversion is
        // needed.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            result.add(transcodedClass);
        } else {
            for (TranscoderEntry<?, ?> entry : entries) {
                if (entry.matches(decodedClass, transcodedClass)) {
                    result.add(transcodedClass);
                }
            }
        }
        return result;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final ResourceTranscoder<Z, R> transcoder;
        public final Class<R> transcodeClass;

        public TranscoderEntry(Class<Z> dataClass, Class<R> transcodeClass,
                ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> dataClazz, Class<?> transcodeClazz) {
            // An entry matches when it can take the decoded class as input and its output can
            // stand in for the requested class.
            return dataClass.isAssignableFrom(dataClazz) && transcodeClazz.isAssignableFrom(
                    transcodeClass);
        }
    }
}
