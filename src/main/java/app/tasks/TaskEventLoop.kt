package app.tasks

import app.queue.TaskQueue
import kotlinx.coroutines.CoroutineDispatcher

abstract class TaskEventLoop : CoroutineDispatcher() {

    /** Combined reference count (low 32 bits = regular references, high 32 bits = unconfined references). */
    var refCount: Long = 0L

    /** Set once a regular (not unconfined) reference has been acquired. */
    var shutdownPending: Boolean = false

    var queue: TaskQueue? = null

    // -----------------------------------------------------------------------
    // Enqueue
    // -----------------------------------------------------------------------

    fun enqueue(task: EventTask<*>) {
        val q = queue ?: TaskQueue().also { queue = it }
        val elements = q.elements
        val tail = q.tail
        elements[tail] = task
        // Masking with size - 1 wraps correctly only if the array length is a power of two; with
        // 16 slots, tail 15 becomes 0.
        q.tail = (tail + 1) and (elements.size - 1)
        // The ring buffer is full once the tail catches up with the head
        if (q.tail == q.head) {
            // Growing at this point keeps head == tail meaning empty, never full.
            q.grow()
        }
    }

    // -----------------------------------------------------------------------
    // Dispatch one queued event
    // -----------------------------------------------------------------------

    /**
     * Dequeue the next task (if any) and invoke it, returning `true` if a task
     * was processed and `false` if the queue was empty.
     */
    fun processQueuedEvent(): Boolean {
        val q = queue ?: return false
        val head = q.head
        var next: EventTask<*>? = null
        if (head != q.tail) {
            val elements = q.elements
            val element = elements[head]
            // Clearing the slot drops the queue's hold on the task once it is taken.
            elements[head] = null
            q.head = (head + 1) and (elements.size - 1)
            next = element as EventTask<*>
        }
        val task = next ?: return false
        task.run()
        return true
    }

    // -----------------------------------------------------------------------
    // Reference counting
    // -----------------------------------------------------------------------

    /**
     * Release one reference. When the count drops to zero and a regular reference
     * was previously acquired the loop shuts down.
     *
     * @param unconfined `false` → adjust the regular count (low 32 bits);
     *                   `true`  → adjust the unconfined count (high 32 bits).
     */
    fun releaseReferences(unconfined: Boolean) {
        // One regular plus one unconfined reference gives 4294967297; releasing the unconfined one
        // leaves 1.
        refCount -= refCountDelta(unconfined)
        if (refCount > 0L) return
        // Shutdown runs at zero or below only after a regular acquire; a loop that only ever had
        // unconfined references never sets the flag.
        if (shutdownPending) shutdown()
    }

    /**
     * An unconfined reference adds 4294967296, which leaves the low 32 bits unchanged.
     */
    fun refCountDelta(unconfined: Boolean): Long =
        if (unconfined) 1L shl 32 else 1L

    /**
     * Acquire one reference. Also marks [shutdownPending] when the reference is
     * not unconfined, so the loop shuts down once all references are released.
     */
    fun acquireReferences(unconfined: Boolean) {
        refCount += refCountDelta(unconfined)
        // Nothing here clears the flag again once it is set.
        if (!unconfined) shutdownPending = true
    }

    /**
     * Returns `true` if there is at least one active unconfined reference,
     * i.e. at least `1 shl 32`.
     */
    fun hasUnconfinedReferences(): Boolean = refCount >= (1L shl 32)

    /**
     * Called when all references have been released after a regular one was acquired.
     * No-op by default.
     */
    open fun shutdown() {}
}
