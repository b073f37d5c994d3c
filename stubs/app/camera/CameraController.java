// Stand-in for CameraX Camera2CameraControlImpl (renamed; compile-only): listener registry,
// flag handler and session update.
package app.camera;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class CameraController {
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public FlagHandler flagHandler;

    public static class ListenerRegistry {
        public final List<storagepermission.CaptureListener> listeners = new ArrayList<>();
        public final Map<storagepermission.CaptureListener, Executor> executors = new HashMap<>();
    }

    public interface FlagHandler {
        void update(boolean first, boolean second);
    }

    public void update() {
    }

    /**
     * Empty here; CameraX's control sends its rebuilt session config to the camera.
     */
    public void updateSession() {
    }
}
