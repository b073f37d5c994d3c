// Stand-in for CameraX Camera2CameraImpl (o.t_2; CaptureTask.kt names it CaptureSession): use-case
// attach state (a = attachedUseCases; g = set active), state d, debug log p = debugLog, A = update
// capture session, t = close, and the release/close steps (compile-only); c_2 is an inner callback.
package o;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    public final UseCaseState a = new UseCaseState();
    public final UseCaseState attachedUseCases = a;
    public final StateCallback stateCallback = new StateCallback();
    public l8.a_2<Void> releaseFuture;
    public int d;
    public int state;
    public Object cameraDevice;

    public static class UseCaseState {
        public final Map<String, Object> attached = new HashMap<>();
        public final Map<String, Object> active = new HashMap<>();

        public void add(String key, Object sessionConfig) {
            attached.put(key, sessionConfig);
        }

        public void g(String key, Object sessionConfig) {
            attached.put(key, sessionConfig);
            active.put(key, sessionConfig);
        }

        public void setActive(String key, Object sessionConfig) {
            g(key, sessionConfig);
        }
    }

    public static class StateCallback {
        /**
         * Always false in this stub; CameraX's state callback returns whether it cancelled a
         * scheduled reopen.
         */
        public boolean cancelScheduledReopen() {
            return false;
        }
    }

    public void p(String message, Throwable t) {
        android.util.Log.d("Camera2CameraImpl", message, t);
    }

    public void debugLog(String message, Throwable t) {
        p(message, t);
    }

    public void A() {
    }

    public void refreshRepeatingRequestCaptureSession() {
        A();
    }

    public void t() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCloseComplete() {
        return cameraDevice == null;
    }

    public void finishClose() {
    }

    /**
     * Only clears the device reference; CameraX also closes the capture session and the camera
     * device.
     */
    public void closeCamera(boolean abort) {
        cameraDevice = null;
    }

    public class c_2 implements v.p_2.b_2 {
    }
}
