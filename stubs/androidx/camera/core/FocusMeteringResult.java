// Stand-in for CameraX FocusMeteringResult: the outcome of a focus request (see u.a0_2).
package androidx.camera.core;

public class FocusMeteringResult {
}
