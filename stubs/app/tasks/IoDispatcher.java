// Stand-in for kotlinx-coroutines CoroutineDispatcher (renamed): base type of the event loop.
package app.tasks;

public abstract class IoDispatcher {
}
