package rx.error;

import exceptions.CombinedException;
import exceptions.ErrorNotHandledException;
import exceptions.UndeliveredErrorException;

public final class ErrorReporter {

    /**
     * A null argument becomes a NullPointerException. Any type outside the five listed is wrapped
     * in UndeliveredErrorException, and the listed types pass through as they are.
     */
    public static void report(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with a null Throwable. Null values are generally not allowed in 3.x operators and sources.");
        } else {
            if (!(t instanceof ErrorNotHandledException || t instanceof IllegalStateException || t instanceof NullPointerException || t instanceof IllegalArgumentException ||
                    t instanceof CombinedException)) {
                t = new UndeliveredErrorException(t);
            }

        }

        t.printStackTrace();

        Thread currentThread = Thread.currentThread();
        // For the live current thread, getUncaughtExceptionHandler falls back to the thread group,
        // so it never returns null here.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
    }
}
