// Stand-in for CameraX SessionConfig: ErrorListener and SessionError.
package androidx.camera.core.impl;

public class SessionConfig {
    public interface ErrorListener {
        void onError(SessionConfig config, SessionError error);
    }

    public enum SessionError {SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN}
}
