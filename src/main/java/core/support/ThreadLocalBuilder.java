package core.support;

/**
 * Each thread gets its own PostingState, created on its first get(). The owner argument is
 * ignored.
 */
public class ThreadLocalBuilder extends ThreadLocal<EventDispatcher.PostingState> {
    @Override
    public EventDispatcher.PostingState initialValue() {
        return new EventDispatcher.PostingState();
    }

    public ThreadLocalBuilder(EventDispatcher owner) {
    }
}
