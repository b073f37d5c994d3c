package rx.error;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class ErrorReporter {

    /**
     * A null argument becomes a NullPointerException. Any type outside the five listed is wrapped
     * in UndeliverableException, and the listed types pass through as they are.
     */
    public static void report(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with a null Throwable. Null values are generally not allowed in 3.x operators and sources.");
        } else {
            if (!(t instanceof OnErrorNotImplementedException || t instanceof IllegalStateException || t instanceof NullPointerException || t instanceof IllegalArgumentException ||
                    t instanceof CompositeException)) {
                t = new UndeliverableException(t);
            }

        }

        t.printStackTrace();

        Thread currentThread = Thread.currentThread();
        // For the live current thread, getUncaughtExceptionHandler falls back to the thread group,
        // so it never returns null here.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
    }
}
