/*
 * A Glide Transformation that returns the given resource unchanged, ignoring the context and
 * requested size.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/** Transformation that hands the resource back unchanged. */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * The wildcard type lets this single instance stand in for any resource type once cast.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // No op.
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
