// Stand-in for CameraX Camera2CameraImpl's reopen scheduling (renamed; compile-only).
package app.camera;

public class CameraImpl {
    public int state;

    public void resume() {
    }

    public static class StateCallback {
        public final CameraImpl owner = new CameraImpl();

        public static class PendingTask {
            public boolean cancelled;
            public StateCallback parent;
        }
    }
}
