package app.threading;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Registered under CoroutineExceptionHandler.Key. handleException neither logs nor rethrows anything it
 * receives.
 */
public final class ErrorSubscriber extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler = this;

    public ErrorSubscriber() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Exceptions are not pre-handled here.
    }

}
