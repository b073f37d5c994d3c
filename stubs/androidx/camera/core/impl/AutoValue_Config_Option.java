// Stand-in for CameraX Config.Option's value class: an option id, value type and token.
package androidx.camera.core.impl;

public class AutoValue_Config_Option extends Config.Option {
    public final Class<?> valueClass;
    public final Object token;

    public AutoValue_Config_Option(String id, Class<?> valueClass, Object token) {
        super(id);
        this.valueClass = valueClass;
        this.token = token;
    }
}
