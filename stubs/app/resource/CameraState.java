// Stand-in for Glide Resource (second renamed spelling).
package app.resource;

public interface CameraState<Z> extends state.CameraState<Z> {
}
