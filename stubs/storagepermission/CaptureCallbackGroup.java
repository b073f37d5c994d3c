// Stand-in for CameraX ComboCameraCaptureCallback (renamed): several capture listeners as one.
package storagepermission;

public class CaptureCallbackGroup extends CaptureListener {
}
