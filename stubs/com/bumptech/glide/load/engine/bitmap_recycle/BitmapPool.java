// Stand-in for Glide BitmapPool.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
