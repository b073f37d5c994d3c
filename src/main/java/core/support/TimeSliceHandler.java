/*
 * Delivers queued posts to EventBus subscribers on a Looper thread in bounded time slices. Each
 * message handles entries until the queue is empty or timeSliceMillis has passed, then sends
 * itself another message to continue. running records whether a continuation is pending.
 */
package core.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.PendingPostQueue;

public class TimeSliceHandler extends Handler {
    public final EventBus owner;
    public final PendingPostQueue queue;
    public final int timeSliceMillis;

    public boolean running;

    public TimeSliceHandler(EventBus owner, Looper looper, int timeSliceMillis) {
        super(looper);
        this.owner = owner;
        this.timeSliceMillis = timeSliceMillis;
        queue = new PendingPostQueue();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            long startTime = android.os.SystemClock.uptimeMillis();
            // At least one available entry is handled per message, even when timeSliceMillis is 0.
            do {
                PoolNode node = queue.poll();
                if (node == null) {
                    // Polling again under this handler's lock means running only drops to false
                    // after an empty poll made while holding that lock.
                    synchronized (this) {
                        node = queue.poll();
                        if (node == null) {
                            running = false;
                            return;
                        }
                    }
                }
                owner.invokeSubscriber(node);
            } while (android.os.SystemClock.uptimeMillis() - startTime < timeSliceMillis);

            // Time slice used up: hand the rest to a new message.
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
            running = true;
        } catch (Throwable e) {
            // Any failure clears running before rethrowing, so no continuation counts as pending.
            running = false;
            throw e;
        }
    }
}
