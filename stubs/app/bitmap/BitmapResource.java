// Stand-in for Glide BitmapResource.obtain (renamed): null for a null bitmap.
package app.bitmap;

import android.graphics.Bitmap;

import app.pool.BitmapPool;
import bitmap.BitmapHolder;

public final class BitmapResource {
    public static BitmapHolder obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapHolder(bitmap, pool);
    }
}
