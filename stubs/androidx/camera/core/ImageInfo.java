// Stand-in for CameraX ImageInfo: d = getRotationDegrees, b = getTagBundle.
package androidx.camera.core;

public class ImageInfo {
    private final int rotationDegrees;
    private final storagepermission.TagBundle tags;

    public ImageInfo(int rotationDegrees, storagepermission.TagBundle tags) {
        this.rotationDegrees = rotationDegrees;
        this.tags = tags;
    }

    public int d() {
        return rotationDegrees;
    }

    public storagepermission.TagBundle b() {
        return tags;
    }
}
