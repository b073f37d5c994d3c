// Stand-in for a CameraX internal (w1) with one deferred step, b.
package u;

public class w1 {
    public void b() {
    }
}
