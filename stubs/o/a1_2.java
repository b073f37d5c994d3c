// Stand-in for a camera2 AE-precapture callback (o.a1_2): completes the completer when captured.
package o;

public class a1_2 extends v.e_2 {
    public final m_2.Control control;
    public final g0.b_2.a_2<String> completer;

    public a1_2(m_2.Control control, g0.b_2.a_2<String> completer) {
        this.control = control;
        this.completer = completer;
    }
}
