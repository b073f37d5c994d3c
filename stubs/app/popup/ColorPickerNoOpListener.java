// Stand-in for an R8-merged library class (renamed) whose CameraX part releases a held resource after a task
// runs (Releaser.release); nothing in this app creates one.
package app.popup;

public final class ColorPickerNoOpListener {
    public interface Releaser {
        void release();
    }
}
