// Stand-in for a CameraX view implementation (n_2): f = the pending surface callback.
package androidx.camera.view;

public class n_2 {
    public j_2.a_2 f;
}
