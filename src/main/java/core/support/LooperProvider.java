/*
 * Marker interface whose one implementation holds a Looper given at construction.
 */
package core.support;

import android.os.Looper;

public interface LooperProvider {

    class LooperHolder implements LooperProvider {
        public final Looper looper;

        public LooperHolder(Looper looper) {
            this.looper = looper;
        }
    }
}
