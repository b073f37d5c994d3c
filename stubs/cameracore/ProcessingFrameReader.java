// Stand-in for CameraX ProcessingImageReader (renamed): Forwarder relays its parent's frames.
package cameracore;

public class ProcessingFrameReader implements cameraimpl.FrameReader {
    public static class Forwarder {
        public ProcessingFrameReader parent;
    }
}
