// Stand-in for EventBus PendingPostQueue: posts linked through PoolNode.next.
package org.greenrobot.eventbus;

import core.support.PoolNode;

public final class PendingPostQueue {
    private PoolNode head;

    /**
     * Nothing here ever sets head, so poll always returns null; EventBus's queue also appends
     * posts and can wait for one.
     */
    public synchronized PoolNode poll() {
        PoolNode node = head;
        if (node != null) {
            head = node.next;
        }
        return node;
    }
}
