// Stand-in for RxJava OnErrorNotImplementedException (renamed; the real one is final).
package exceptions;

public class ErrorNotHandledException extends RuntimeException {
}
