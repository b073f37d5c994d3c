// Stand-in for CameraX MeteringPointFactory: turns view coordinates into normalised points.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = Math.max(1f, width);
        this.height = Math.max(1f, height);
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x / width, y / height);
    }
}
