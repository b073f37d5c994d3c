// Stand-in for kotlinx-coroutines-android HandlerContext: the main-thread dispatcher over a Handler.
package app.threading;

import android.os.Handler;

public final class HandlerContext extends BaseSubscriber {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }
}
