// Stand-in for EventBus (its helpers are in src/main/java/core/support): no subscriber is registered in this
// app, so a delivered post reaches nobody.
package org.greenrobot.eventbus;

import core.support.PoolNode;

public class EventBus {
    /**
     * Empty, so the post is dropped, whereas EventBus calls the subscriber method and recycles the
     * post.
     */
    public void invokeSubscriber(PoolNode pendingPost) {
    }

    /** The per-thread posting state. */
    public static final class PostingThreadState {
    }
}
