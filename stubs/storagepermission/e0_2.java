// Stand-in for CameraX ImageCaptureConfig (e0_2): u = the flash-mode option, t = the capture-mode option.
package storagepermission;

public final class e0_2 {
    public static final v.w_2.a_2 u = new v.b_2("camerax.core.imageCapture.flashMode", Integer.class, null);
    public static final v.w_2.a_2 t = new v.b_2("camerax.core.imageCapture.captureMode", Integer.class, null);
}
