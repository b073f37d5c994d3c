// Stand-in for CameraX ImageReaderProxy: acquireLatestImage and OnImageAvailableListener.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    androidx.camera.core.ImageProxy acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
