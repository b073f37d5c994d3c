// Stand-in for CameraX ImageReaderProxy (renamed): Listener = OnImageAvailableListener.
package cameraimpl;

public interface FrameReader {
    interface Listener {
        void onFrameAvailable(FrameReader reader);
    }
}
