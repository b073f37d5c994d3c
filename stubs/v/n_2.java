// Stand-in for CameraX CameraInternal (n_2).
package v;

public class n_2 {
}
