// Stand-in for CameraX ImmutableZoomState.create (renamed): copyOf = a snapshot of the zoom value.
package snapshot;

public final class CameraSnapshotHelper {
    public static core.CapturedImage copyOf(app.camera.CameraSession.ZoomValue zoom) {
        return new core.CapturedImage(zoom.value);
    }
}
