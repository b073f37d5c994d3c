// Stand-in for CameraX ImageInfo: rotation and tag bundle.
package androidx.camera.core;

public class ImageInfo {
    private final int rotationDegrees;
    private final storagepermission.TagBundle tags;

    public ImageInfo(int rotationDegrees, storagepermission.TagBundle tags) {
        this.rotationDegrees = rotationDegrees;
        this.tags = tags;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public storagepermission.TagBundle getTagBundle() {
        return tags;
    }
}
