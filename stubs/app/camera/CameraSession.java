// Stand-in for a CameraX camera2 session with zoom state (renamed; compile-only): lock guards the
// zoom value, finish ends the session, callback dispatches its state.
package app.camera;

public class CameraSession {
    public final ZoomValue lock = new ZoomValue();
    public int state;
    public boolean active;
    public RequestHandler requestHandler;
    public CameraController controller;

    public static class ZoomValue {
        public float value = 1f;

        public void setValue(float value) {
            this.value = value;
        }
    }

    public interface RequestHandler {
        void apply(Object value, futures.FutureUtil.Completer completer);
    }

    public interface StateDispatcher {
        void dispatch(CameraSession session);
    }

    public void finish() {
        state = 0;
    }

    public void publish(core.CapturedImage image) {
    }

    public StateDispatcher callback() {
        return session -> { };
    }
}
