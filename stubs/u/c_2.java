// Stand-in for a CameraX capture request record (c_2).
package u;

public class c_2 {
}
