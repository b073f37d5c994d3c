// Stand-in for Glide BitmapPool (renamed, encoder side).
package pooling;

public interface BitmapCache {
}
