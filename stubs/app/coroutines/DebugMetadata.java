// Stand-in for kotlin-stdlib DebugMetadata (renamed): the coroutine's source metadata.
package app.coroutines;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DebugMetadata {
    String c();

    String f();

    int[] l();

    String m();
}
