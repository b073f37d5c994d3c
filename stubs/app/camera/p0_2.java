// Stand-in for CameraX CaptureSessionRepository (p0_2): b = lock, c/d = sessions being created / open.
package app.camera;

import java.util.LinkedHashSet;
import java.util.Set;

public class p0_2 {
    public final Object b = new Object();
    public final Set<Object> c = new LinkedHashSet<>();
    public final Set<Object> d = new LinkedHashSet<>();
}
