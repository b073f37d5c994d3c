// Stand-in for CameraX's internal-state ordinal table (renamed): of = the switch index of a state.
package app.camera;

public final class CameraStateOrdinal {
    public static int of(int state) {
        return state - 1;
    }
}
