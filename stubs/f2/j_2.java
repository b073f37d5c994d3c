// Stand-in for AndroidX Transition (f2.j_2): the listener (d_2) and notification (e_2) types the
// permission callback classes also implement; no transition runs in this app.
package f2;

public class j_2 {
    /** TransitionListener: c start, d end, e(reverse) cancel, f pause. */
    public interface d_2 {
        void c(j_2 transition);

        void d(j_2 transition);

        void e(j_2 transition, boolean isReverse);

        void f(j_2 transition);
    }

    /** TransitionNotification: tells a listener about a transition. */
    public interface e_2 {
        void a(d_2 listener, j_2 transition, boolean isReverse);
    }
}
