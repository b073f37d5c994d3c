// Stand-in for CameraX's internal-state switch map (renamed): of = the enum ordinal of a state
// numbered from 1 (INITIALIZED) to 8 (RELEASED).
package app.camera;

public final class CameraStateOrdinal {
    public static int of(int state) {
        return state - 1;
    }
}
