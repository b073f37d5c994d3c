// Stand-in for CameraX YuvToJpegProcessor (renamed; compile-only): close state and output surface.
package app.processing;

import android.media.ImageWriter;

public class YuvToJpegProcessor {
    public final Object lock = new Object();
    public boolean closed;
    public int pendingCount;
    public ImageWriter output;
}
