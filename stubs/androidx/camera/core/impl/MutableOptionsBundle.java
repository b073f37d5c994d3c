// Stand-in for CameraX MutableOptionsBundle: create, insertOption.
package androidx.camera.core.impl;

public class MutableOptionsBundle extends OptionsBundle {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Config.Option option, Config.OptionPriority priority, Object value) {
        // Ignores priority; CameraX resolves a clash by priority.
        values.put(option, value);
    }
}
