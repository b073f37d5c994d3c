// Stand-in for EventBus PendingPostQueue (renamed): posts linked through PoolNode.next.
package pending;

import core.support.PoolNode;

public final class PendingQueue {
    private PoolNode head;

    public synchronized PoolNode poll() {
        PoolNode node = head;
        if (node != null) {
            head = node.next;
        }
        return node;
    }
}
