// Stand-in for kotlinx-coroutines MainCoroutineDispatcher (renamed): base type of the handler dispatcher.
package app.tasks;

public abstract class MainDispatcher {
}
