// Stand-in for CameraX Camera2CameraImpl.InternalState names (renamed): toName.
package states;

public final class StateNames {
    private static final String[] NAMES = {"INITIALIZED", "PENDING_OPEN", "OPENING", "OPENED",
            "CLOSING", "REOPENING", "RELEASING", "RELEASED"};

    public static String toName(int state) {
        return state >= 1 && state <= NAMES.length ? NAMES[state - 1] : "null";
    }
}
