// Stand-in for zxing-android-embedded CameraInstance (renamed): delegate is its CameraManager, whose one-shot
// preview callback hands the next legacy-camera frame to the receiver.
package scanner;

import android.hardware.Camera;

public class PreviewHolder {
    public final CameraManager delegate = new CameraManager();

    public static class CameraManager {
        public Camera camera;
        public boolean previewing;
        public final Relay previewCallback = new Relay();
    }

    public static class Relay implements Camera.PreviewCallback {
        public PreviewFrame receiver;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            PreviewFrame r = receiver;
            receiver = null;
            if (r == null) return;
            // Passes on only the bytes, width and height; zxing-android-embedded's callback also
            // hands on the image format and rotation.
            Camera.Size s = camera.getParameters().getPreviewSize();
            r.onPreview(data, s.width, s.height);
        }
    }
}
