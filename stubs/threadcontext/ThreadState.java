// Stand-in for kotlinx-coroutines internal ThreadState: the saved states (values) of the elements, count filled so far.
package threadcontext;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Unlike kotlinx, has no append or restore methods.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    public int count;

    @SuppressWarnings("unchecked")
    public ThreadState(CoroutineContext context, int n) {
        this.context = context;
        values = new Object[n];
        elements = new ThreadContextElement[n];
    }
}
