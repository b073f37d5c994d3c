// Stand-in for Glide Resource (renamed): a held value.
package state;

public interface CameraState<Z> {
    Z get();
}
