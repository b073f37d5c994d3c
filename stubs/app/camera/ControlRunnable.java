// Stand-in for a CameraX camera2 control task (renamed; compile-only): kind 2 = add capture-request options.
package app.camera;

public class ControlRunnable implements Runnable {
    public final Object controller;
    public final Object completer;
    public final int kind;

    public ControlRunnable(Object controller, Object completer, int kind) {
        this.controller = controller;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
