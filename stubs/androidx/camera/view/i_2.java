// Stand-in for a CameraX view internal (i_2): the j_2.a_2 callback; a = run it.
package androidx.camera.view;

public class i_2 implements j_2.a_2 {
    public void a() {
    }
}
