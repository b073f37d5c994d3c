/*
 * A shared singleton Runnable whose run method does nothing.
 */
package app.camera;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
