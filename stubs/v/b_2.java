// Stand-in for CameraX Config.Option's value class (b_2): an option id, value type and token.
package v;

public class b_2 extends w_2.a_2 {
    public final Class<?> valueClass;
    public final Object token;

    public b_2(String id, Class<?> valueClass, Object token) {
        super(id);
        this.valueClass = valueClass;
        this.token = token;
    }
}
