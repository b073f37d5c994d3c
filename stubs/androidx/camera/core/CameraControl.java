// Stand-in for CameraX CameraControl: zoom re-delivers a cropped frame; the fixed-focus camera
// reports every focus request as successful.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraControl {
    public static class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }

    private final Camera camera;

    CameraControl(Camera camera) {
        this.camera = camera;
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        // Clamps out-of-range values, whereas CameraX fails the future with
        // IllegalArgumentException.
        camera.zoom = Math.max(0f, Math.min(1f, linearZoom));
        camera.deliver();
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(null);
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        // Ignores the action and always succeeds at once, unlike CameraX.
        return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(new FocusMeteringResult(true));
    }
}
