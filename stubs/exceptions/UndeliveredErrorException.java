// Stand-in for RxJava UndeliverableException (renamed; the real one is final): wraps an error no consumer took.
package exceptions;

public class UndeliveredErrorException extends IllegalStateException {
    public UndeliveredErrorException(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
