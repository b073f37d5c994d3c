// Stand-in for RxJava ExceptionHelper (renamed): a class-init read only.
package internal;

public final class ErrorHelper {
    public static int state;
}
