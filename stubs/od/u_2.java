// Stand-in for a CameraX camera capture result (od.u_2).
package od;

public class u_2 {
}
