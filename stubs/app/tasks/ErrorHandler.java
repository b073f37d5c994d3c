// Stand-in for kotlinx-coroutines CoroutineExceptionHandler (renamed): handleError and its context Key.
package app.tasks;

public interface ErrorHandler {
    void handleError(scope.TaskContext context, Throwable exception);

    final class Key {
        public static final Key INSTANCE = new Key();
    }
}
