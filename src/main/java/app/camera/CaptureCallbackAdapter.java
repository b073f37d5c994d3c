/*
 * Adapts a camera2 CaptureCallback to a CaptureListener, which must not be null. Completed
 * captures are passed on together with their request tag as a TagBundle, and failures are passed
 * on as a CaptureError.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import storagepermission.CaptureListener;
import androidx.camera.core.impl.TagBundle;
import androidx.core.util.Preconditions;
import app.tasks.CaptureError;

import java.util.Objects;

public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final CaptureListener callback;

    public CaptureCallbackAdapter(CaptureListener captureListener) {
        Objects.requireNonNull(captureListener, "cameraCaptureCallback is null");
        this.callback = captureListener;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        super.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
        Object tag = captureRequest.getTag();
        TagBundle tagBundle;
        if (tag != null) {
            // A non-null request tag must be a TagBundle, or checkArgument throws
            // IllegalArgumentException. A request without a tag gets TagBundle.EMPTY, so the
            // listener never sees a null bundle.
            Preconditions.checkArgument(tag instanceof TagBundle, "The tagBundle object from the CaptureResult is not a TagBundle object.");
            tagBundle = (TagBundle) tag;
        } else {
            tagBundle = TagBundle.EMPTY;
        }
        this.callback.onCaptureCompleted(new TaggedCaptureResult(tagBundle, totalCaptureResult));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        super.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
        // Every failure reaches the listener as the same CaptureError(1); the CaptureFailure
        // itself is not passed on.
        this.callback.onCaptureFailed(new CaptureError(1));
    }
}
