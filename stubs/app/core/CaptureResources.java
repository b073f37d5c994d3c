// Stand-in for CameraX ProcessingSurface's resources (renamed; compile-only): reader, surface
// and release listener, released once.
package app.core;

import android.view.Surface;

public class CaptureResources {
    public final Object lock = new Object();
    public boolean released;
    public Reader reader;
    public Surface surface;
    public ReleaseListener releaseListener;

    public interface Reader {
        void close();
    }

    public interface ReleaseListener {
        void onReleased();
    }
}
