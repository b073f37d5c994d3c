// Stand-in for CameraX CameraRepository (o_2): a = lock, c = cameras being released, d = the
// release future, e = its completer.
package v;

import java.util.Collection;
import java.util.HashSet;

public class o_2 {
    public final Object a = new Object();
    public final Collection<Object> c = new HashSet<>();
    public l8.a_2<Void> d;
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> e;
}
