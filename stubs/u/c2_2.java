// Stand-in for CameraX UseCase under its obfuscated name (c2_2): f = getName, k = its session config.
package u;

public abstract class c2_2 extends androidx.camera.core.UseCase {
    public v.b1_2 k;

    public String f() {
        return getClass().getSimpleName();
    }
}
