// Stand-in for CameraX ImageReaderProxy (renamed): acquireLatestImage; Listener = OnImageAvailableListener.
package storagepermission;

public interface ImageCaptureCallbacks {
    androidx.camera.core.ImageProxy acquireLatestImage();

    interface Listener {
        void discardImage(ImageCaptureCallbacks reader);
    }
}
