// Stand-in for CameraX ImageOutputConfig: the target-aspect-ratio option.
package androidx.camera.core.impl;

public interface ImageOutputConfig {
    Config.Option OPTION_TARGET_ASPECT_RATIO = new AutoValue_Config_Option("camerax.core.imageOutput.targetAspectRatio", Integer.class, null);
}
