// Stand-in for CameraX FocusMeteringResult under its obfuscated name (a0_2): a = isFocusSuccessful.
package u;

public class a0_2 extends androidx.camera.core.FocusMeteringResult {
    public final boolean a;

    public a0_2(boolean focusSuccessful) {
        a = focusSuccessful;
    }
}
