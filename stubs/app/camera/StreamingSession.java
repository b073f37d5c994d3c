// Stand-in for CameraX SynchronizedCaptureSession (renamed): completer = its pending future's
// completer; process = run its pending work (compile-only).
package app.camera;

public class StreamingSession {
    public Object completer;

    public static void process(StreamingSession session) {
    }
}
