/*
 * Wraps a call to the controller's flagHandler.update in a Runnable that can be queued. The two
 * booleans are captured at construction and passed in the same order when it runs.
 */
package app.camera;

public final class FlagUpdateTask implements Runnable {
    public final CameraController controller;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagUpdateTask(CameraController cameraController, boolean firstFlag, boolean secondFlag) {
        this.controller = cameraController;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void run() {
        this.controller.flagHandler.update(this.firstFlag, this.secondFlag);
    }
}
