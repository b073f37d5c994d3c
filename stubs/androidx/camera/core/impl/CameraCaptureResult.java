// Stand-in for CameraX CameraCaptureResult.
package androidx.camera.core.impl;

public class CameraCaptureResult {
}
