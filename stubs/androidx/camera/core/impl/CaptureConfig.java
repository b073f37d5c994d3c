// Stand-in for CameraX CaptureConfig: Builder with the template type, the repeating-surface flag,
// implementation options and capture callbacks.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class CaptureConfig {
    public final int template;
    public final Config options;
    public final List<androidx.camera.core.impl.CameraCaptureCallback> callbacks;

    CaptureConfig(Builder b) {
        template = b.mTemplateType;
        options = b.options;
        callbacks = new ArrayList<>(b.callbacks);
    }

    public static class Builder {
        public int mTemplateType = -1;
        public boolean mUseRepeatingSurface;
        Config options;
        final List<androidx.camera.core.impl.CameraCaptureCallback> callbacks = new ArrayList<>();

        public void addImplementationOptions(Config config) {
            // Replaces any earlier config, whereas CameraX merges each option into the builder's
            // bundle.
            options = config;
        }

        public void addCameraCaptureCallback(androidx.camera.core.impl.CameraCaptureCallback callback) {
            callbacks.add(callback);
        }

        public CaptureConfig build() {
            return new CaptureConfig(this);
        }
    }
}
