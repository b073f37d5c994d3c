// Stand-in for CameraX ImageInfo: rotation and tag bundle.
package androidx.camera.core;

/**
 * A concrete class here; CameraX's ImageInfo is an interface.
 */
public class ImageInfo {
    private final int rotationDegrees;
    private final androidx.camera.core.impl.TagBundle tags;

    public ImageInfo(int rotationDegrees, androidx.camera.core.impl.TagBundle tags) {
        this.rotationDegrees = rotationDegrees;
        this.tags = tags;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public androidx.camera.core.impl.TagBundle getTagBundle() {
        return tags;
    }
}
