// Stand-in for CameraX ImageProxy under its obfuscated name (g1_2).
package u;

public interface g1_2 extends androidx.camera.core.ImageProxy {
}
