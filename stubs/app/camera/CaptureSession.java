// Stand-in for CameraX Camera2CameraImpl (renamed): use-case attachment, state and close steps
// (compile-only).
package app.camera;

import java.util.HashMap;
import java.util.Map;

public class CaptureSession {
    public final UseCaseAttachState attachedUseCases = new UseCaseAttachState();
    public final StateCallback stateCallback = new StateCallback();
    public l8.a_2<Void> releaseFuture;
    public int state;
    public Object cameraDevice;

    public static class UseCaseAttachState {
        public final Map<String, Object> attached = new HashMap<>();
        public final Map<String, Object> active = new HashMap<>();

        public void add(String key, Object sessionConfig) {
            attached.put(key, sessionConfig);
        }

        public void setActive(String key, Object sessionConfig) {
            active.put(key, sessionConfig);
        }
    }

    public static class StateCallback {
        public boolean cancelScheduledReopen() {
            return false;
        }
    }

    public void debugLog(String message, Throwable t) {
        android.util.Log.d("Camera2CameraImpl", message, t);
    }

    public void refreshRepeatingRequestCaptureSession() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCloseComplete() {
        return cameraDevice == null;
    }

    public void finishClose() {
    }

    public void closeCamera(boolean abort) {
        cameraDevice = null;
    }
}
