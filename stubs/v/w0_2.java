// Stand-in for CameraX OptionsBundle (w0_2): option values; A = from(config).
package v;

import java.util.HashMap;
import java.util.Map;

public class w0_2 implements w_2 {
    public final Map<w_2.a_2, Object> values = new HashMap<>();

    public static w0_2 A(w_2 config) {
        w0_2 copy = new w0_2();
        if (config instanceof w0_2) copy.values.putAll(((w0_2) config).values);
        return copy;
    }
}
