// Stand-in for CameraX Camera2CameraControl (renamed): executor runs its option updates.
package app.control;

import java.util.concurrent.Executor;

public class CaptureOptionsController {
    public Executor executor;
}
