// Stand-in for CameraX CameraInfo: facts about the bound camera (none are read here).
package androidx.camera.core;

public class CameraInfo {
}
