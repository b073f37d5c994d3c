// Stand-in for EventBus EventBusException (renamed).
package errors;

public class DispatchException extends RuntimeException {
    public DispatchException(String message) {
        super(message);
    }
}
