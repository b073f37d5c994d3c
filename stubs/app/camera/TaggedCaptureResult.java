// Stand-in for CameraX Camera2CameraCaptureResult (renamed): a camera2 result with its tag bundle.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

public class TaggedCaptureResult {
    public final androidx.camera.core.impl.TagBundle tags;
    public final TotalCaptureResult result;

    public TaggedCaptureResult(androidx.camera.core.impl.TagBundle tags, TotalCaptureResult result) {
        this.tags = tags;
        this.result = result;
    }
}
