// Stand-in for kotlinx-coroutines internal ArrayQueue (renamed): a ring buffer whose length stays a power of two.
package app.queue;

public final class TaskQueue {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;

    public void grow() {
        int n = elements.length;
        Object[] a = new Object[n << 1];
        System.arraycopy(elements, head, a, 0, n - head);
        System.arraycopy(elements, 0, a, n - head, head);
        elements = a;
        head = 0;
        tail = n;
    }
}
