// Stand-in for Glide BitmapPool (renamed).
package app.pool;

public interface BitmapPool extends pooling.BitmapCache {
}
