package core.support;

import org.greenrobot.eventbus.EventBus;

/**
 * Each thread gets its own PostingThreadState, created on its first get(). The owner argument is
 * ignored.
 */
public class ThreadLocalBuilder extends ThreadLocal<EventBus.PostingThreadState> {
    @Override
    public EventBus.PostingThreadState initialValue() {
        return new EventBus.PostingThreadState();
    }

    public ThreadLocalBuilder(EventBus owner) {
    }
}
