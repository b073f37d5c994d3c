// Stand-in for CameraX Config: Option and OptionPriority.
package androidx.camera.core.impl;

public interface Config {
    abstract class Option {
        public final String id;

        protected Option(String id) {
            this.id = id;
        }
    }

    enum OptionPriority {ALWAYS_OVERRIDE, REQUIRED, OPTIONAL}
}
