// Stand-in for CameraX internal callbacks (p_2): b_2 is one callback type.
package v;

public class p_2 {
    public interface b_2 {
    }
}
