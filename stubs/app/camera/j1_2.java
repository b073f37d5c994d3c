// Stand-in for CameraX SynchronizedCaptureSessionBaseImpl (j1_2): b = its repository, f = its state
// callback holder (m = finish with a callback).
package app.camera;

public class j1_2 {
    public p0_2 b;
    public Callbacks f = new Callbacks();

    public static class Callbacks {
        public void m(f1_2 callback) {
        }
    }
}
