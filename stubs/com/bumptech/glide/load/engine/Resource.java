// Stand-in for Glide Resource: a held value, released by recycle().
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();

    void recycle();
}
