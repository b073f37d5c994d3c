// Stand-in for CameraX ProcessingImageReader: lock guards completer, the close future's completer.
package androidx.camera.core;

public class ProcessingImageReader {
    public final Object lock = new Object();
    public Object completer;
}
