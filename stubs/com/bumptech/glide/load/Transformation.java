// Stand-in for Glide Transformation: turns a resource into another of the given size.
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> {
    void updateDiskCacheKey(java.security.MessageDigest messageDigest);

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
