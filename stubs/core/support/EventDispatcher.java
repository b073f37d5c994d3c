// Stand-in for EventBus EventBus (renamed; its helpers are in src/main/java/core/support): no subscriber is
// registered in this app, so a delivered post reaches nobody.
package core.support;

public class EventDispatcher {
    public void deliver(PoolNode pending) {
    }

    /** The per-thread posting state. */
    public static final class PostingState {
    }
}
