// Stand-in for CameraX ImageCaptureConfig: the flash-mode and capture-mode options.
package androidx.camera.core.impl;

public final class ImageCaptureConfig {
    public static final Config.Option OPTION_FLASH_MODE = new AutoValue_Config_Option("camerax.core.imageCapture.flashMode", Integer.class, null);
    public static final Config.Option OPTION_IMAGE_CAPTURE_MODE = new AutoValue_Config_Option("camerax.core.imageCapture.captureMode", Integer.class, null);
}
