// Stand-in for an R8 leftover (d.a_2) whose static B() ImmersionBar setup calls; it does nothing.
package d;

public class a_2 {
    public static void B() {
    }
}
