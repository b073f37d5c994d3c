// Stand-in for CameraX MetadataImageReader (renamed).
package cameracore;

public class MetadataFrameReader implements cameraimpl.FrameReader {
}
