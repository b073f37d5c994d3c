// Stand-in for a camera2 task runnable (o.f_2): kind 0 = trigger AF on a control with a completer.
package o;

public class f_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public f_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
