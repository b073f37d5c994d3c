// Stand-in for CameraX ZoomState (renamed): value = the zoom ratio.
package core;

public class CapturedImage {
    private final float value;

    public CapturedImage(float value) {
        this.value = value;
    }

    public float value() {
        return value;
    }
}
