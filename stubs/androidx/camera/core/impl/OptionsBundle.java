// Stand-in for CameraX OptionsBundle: option values; from(config) copies them.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    public final Map<Config.Option, Object> values = new HashMap<>();

    public static OptionsBundle from(Config config) {
        OptionsBundle copy = new OptionsBundle();
        // Any other Config copies as empty; CameraX copies every option.
        if (config instanceof OptionsBundle) copy.values.putAll(((OptionsBundle) config).values);
        return copy;
    }
}
