// Stand-in for PermissionX InvisibleFragment (renamed): handler posts its result work.
package app.result;

import android.os.Handler;
import android.os.Looper;

public class ResultHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
