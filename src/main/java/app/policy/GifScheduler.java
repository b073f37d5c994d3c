/*
 * Single-thread scheduled executor that is created lazily on first access to the holder's
 * instance.
 */
package app.policy;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class GifScheduler extends ScheduledThreadPoolExecutor
{
    public static final int ZERO = 0;

    public GifScheduler(GifSchedulerAccess config)
    {
        // The config argument is unused; DiscardPolicy silently drops rejected tasks.
        super(1, new DiscardPolicy());
    }

    public static final class SchedulerHolder
    {
        public static final GifScheduler INSTANCE = new GifScheduler(null);
    }
}
