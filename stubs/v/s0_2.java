// Stand-in for CameraX MutableOptionsBundle (s0_2): B = create, D = insertOption.
package v;

public class s0_2 extends w0_2 {
    public static s0_2 B() {
        return new s0_2();
    }

    public void D(w_2.a_2 option, w_2.c_2 priority, Object value) {
        values.put(option, value);
    }
}
