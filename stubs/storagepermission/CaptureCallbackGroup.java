// Stand-in for CameraX ComboCameraCaptureCallback (renamed): several capture listeners as one.
package storagepermission;

import java.util.List;

/**
 * Unlike CameraX, never forwards events onward.
 */
public class CaptureCallbackGroup extends CaptureListener {
    private final List<CaptureListener> callbacks;

    public CaptureCallbackGroup(List<CaptureListener> callbacks) {
        this.callbacks = callbacks;
    }

    public List<CaptureListener> getCallbacks() {
        return callbacks;
    }
}
