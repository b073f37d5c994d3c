// Stand-in for Glide GifDrawable (renamed): an animated drawable (no GIF is shown in this app).
package app.drawable;

import android.graphics.drawable.ColorDrawable;

public class AnimatedDrawable extends ColorDrawable {
}
