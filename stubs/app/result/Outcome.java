// Stand-in for kotlin-stdlib Result (renamed): Failure holds the exception.
package app.result;

public final class Outcome {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
