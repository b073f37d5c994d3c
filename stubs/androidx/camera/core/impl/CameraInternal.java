// Stand-in for CameraX CameraInternal.
package androidx.camera.core.impl;

public class CameraInternal {
}
