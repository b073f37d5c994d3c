// Stand-in for AndroidX core ContextCompat (s0.a_2): permission check and the main-thread executor (c_2).
package s0;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static class c_2 {
        /** getMainExecutor */
        public static Executor a(Context context) {
            return context.getMainExecutor();
        }
    }
}
