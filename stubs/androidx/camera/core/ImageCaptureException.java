// Stand-in for CameraX ImageCaptureException: a failed capture.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        // Drops imageCaptureError, which CameraX keeps for getImageCaptureError.
        super(message, cause);
    }
}
