// Stand-in for a CameraX capture-request listener holder (j0_2): a_2.a receives a request.
package storagepermission;

public final class j0_2 {
    public interface a_2 {
        void a(u.c_2 request);
    }
}
