// Stand-in for a CameraX view internal (j_2): a_2 is its surface-request callback.
package androidx.camera.view;

public class j_2 {
    public interface a_2 {
    }
}
