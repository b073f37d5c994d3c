// Stand-in for CameraX MeteringPoint: a point normalised to 0..1 of the preview.
package androidx.camera.core;

public class MeteringPoint {
    public final float x;
    public final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
