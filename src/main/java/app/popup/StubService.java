/*
 * Defines a Service whose onBind always throws UnsupportedOperationException, plus a constant mode
 * of 0 and a fixed size limit of 512.
 */
package app.popup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class StubService extends Service {

   public final static int defaultMode = 0;

    @Override
    public IBinder onBind(Intent intent) {
      throw new UnsupportedOperationException();
    }

   public static class Limits {
      public static int getMaxSize() {
         return 512;
      }
   }
}
