package app.threading;

import app.tasks.ErrorHandler;

import scope.ContextElement;
import scope.TaskContext;

/**
 * Registered under ErrorHandler.Key.INSTANCE. handleError neither logs nor rethrows anything it
 * receives.
 */
public final class ErrorSubscriber extends ContextElement implements ErrorHandler {

    private volatile Object _preHandler = this;

    public ErrorSubscriber() {
        super(ErrorHandler.Key.INSTANCE);
    }

    @Override
    public void handleError(TaskContext context, Throwable exception) {
        // Exceptions are not pre-handled here.
    }

}
