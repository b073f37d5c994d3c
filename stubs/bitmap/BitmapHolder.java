// Stand-in for Glide BitmapResource (renamed): a bitmap held for its pool.
package bitmap;

import android.graphics.Bitmap;

import pooling.BitmapCache;

public class BitmapHolder implements com.bumptech.glide.load.engine.Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapCache pool;

    public BitmapHolder(Bitmap bitmap, BitmapCache pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        bitmap.recycle();
    }
}
