// Stand-in for CameraX CaptureSessionRepository (renamed; compile-only): pending and active sessions.
package app.camera;

import java.util.LinkedHashSet;
import java.util.Set;

public class SessionRegistry {
    public final Object lock = new Object();
    public final Set<CameraSession> pendingSessions = new LinkedHashSet<>();
    public final Set<CameraSession> activeSessions = new LinkedHashSet<>();

    public static class DeviceStateCallback {
        public static final int FLAG = 0;
        /**
         * A new registry; CameraX's callback uses its enclosing one.
         */
        public final SessionRegistry owner = new SessionRegistry();
    }
}
