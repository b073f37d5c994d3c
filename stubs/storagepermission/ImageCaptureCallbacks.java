// Stand-in for CameraX ImageReaderProxy (renamed): acquireLatestImage; Listener = OnImageAvailableListener.
package storagepermission;

public interface ImageCaptureCallbacks {
    u.g1_2 acquireLatestImage();

    interface Listener {
        void discardImage(ImageCaptureCallbacks reader);
    }
}
