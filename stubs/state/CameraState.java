// Stand-in for Glide Resource (renamed): a held value, released by recycle().
package state;

public interface CameraState<Z> {
    Z get();

    void recycle();
}
