// Stand-in for CameraX CameraControl (renamed): CameraInactiveError = OperationCanceledException.
package core;

public final class CameraActions {
    public static class CameraInactiveError extends Exception {
        public CameraInactiveError(String message) {
            super(message);
        }
    }
}
