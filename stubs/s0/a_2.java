// Stand-in for AndroidX core ContextCompat (s0.a_2): permission check.
package s0;

import android.content.Context;
import android.os.Process;

public class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
