// Stand-in for Glide Transformation (renamed): turns a resource into another of the given size.
package transformation;

import android.content.Context;

import resource.CameraState;

public interface ResourceTransform<T> {
    void updateDigest(java.security.MessageDigest digest);

    CameraState<T> transform(Context context, CameraState<T> resource, int outWidth, int outHeight);
}
