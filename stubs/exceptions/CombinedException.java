// Stand-in for RxJava CompositeException (renamed; the real one is final).
package exceptions;

public class CombinedException extends RuntimeException {
}
