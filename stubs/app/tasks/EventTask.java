// Stand-in for kotlinx-coroutines DispatchedTask (renamed): a queued task.
package app.tasks;

public abstract class EventTask<T> implements Runnable {
}
