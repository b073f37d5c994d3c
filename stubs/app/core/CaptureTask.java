// Stand-in for a CameraX pending capture (renamed): future = its running work.
package app.core;

import java.util.concurrent.Future;

public class CaptureTask {
    public Future<?> future;
}
