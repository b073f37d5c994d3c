// Stand-in for Glide Transformation (renamed): turns a resource into another of the given size.
package transformation;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransform<T> {
    void updateDigest(java.security.MessageDigest digest);

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
