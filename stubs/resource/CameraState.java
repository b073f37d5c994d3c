// Stand-in for Glide Resource (third renamed spelling).
package resource;

public interface CameraState<Z> extends app.resource.CameraState<Z> {
}
