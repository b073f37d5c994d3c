// Stand-in for CameraX Camera2ImplConfig: camera2 options wrapped as a Config.
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.Config;

public class Camera2ImplConfig implements Config {
    public final Config config;

    public Camera2ImplConfig(Config config) {
        this.config = config;
    }
}
