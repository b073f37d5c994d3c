// Stand-in for CameraX ImageCapture: takePicture writes the camera's current frame as a JPEG to
// the given file and reports on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class ImageCapture extends UseCase {
    public static final Defaults DEFAULT_CONFIG = new Defaults();
    public int flashMode;

    public static class Defaults {
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Camera cam = camera;
        Bitmap frame = cam == null ? null : cam.frame();
        if (frame == null) {
            ImageCaptureException e = cam == null
                    ? new ImageCaptureException(4, "Not bound to a valid Camera [" + this + "]", null)
                    : new ImageCaptureException(2, "No camera frame", null);
            executor.execute(() -> callback.onError(e));
            return;
        }
        try (OutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(1, "Cannot save capture result to specified location", e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        /**
         * Discards savedUri, so callers cannot read it back as with CameraX's getSavedUri.
         */
        OutputFileResults(Uri savedUri) {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults results);

        void onError(ImageCaptureException exception);
    }

    /** Captured-image callback; callback is the saved-image callback it reports errors to. */
    public abstract static class OnImageCapturedCallback {
        /**
         * Has none of CameraX's onCaptureSuccess or onError methods.
         */
        public OnImageSavedCallback callback;
    }

    // A flash mode set in mMutableConfig (ImageCaptureConfig.OPTION_FLASH_MODE) wins over setFlashMode.
    public static class Builder {
        public final androidx.camera.core.impl.MutableOptionsBundle mMutableConfig = androidx.camera.core.impl.MutableOptionsBundle.create();
        private int flashMode = 2;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            // Ignores captureMode, whereas CameraX stores it as the capture-mode option.
            return this;
        }

        public ImageCapture build() {
            ImageCapture capture = new ImageCapture();
            Object flash = mMutableConfig.values.get(androidx.camera.core.impl.ImageCaptureConfig.OPTION_FLASH_MODE);
            capture.flashMode = flash instanceof Integer ? (Integer) flash : flashMode;
            return capture;
        }
    }
}
