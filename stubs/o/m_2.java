// Stand-in for CameraX Camera2CameraControlImpl (o.m_2): c = its executor, i = the focus control
// (d = active, a = request sink with t = submit), s = the capture-callback registry (a, b).
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class m_2 {
    public Executor c;
    public final Control i = new Control();
    public final a_2 s = new a_2();

    public static class Control {
        public boolean d;
        public final Requests a = new Requests();
    }

    public static class Requests {
        public final List<Object> submitted = new ArrayList<>();

        /**
         * Only records the requests in submitted; unlike CameraX, nothing is sent to a camera.
         */
        public void t(List<?> requests) {
            submitted.addAll(requests);
        }
    }

    public static class a_2 {
        public final List<androidx.camera.core.impl.CameraCaptureCallback> a = new ArrayList<>();
        public final Map<androidx.camera.core.impl.CameraCaptureCallback, Executor> b = new HashMap<>();
    }
}
