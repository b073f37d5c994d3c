// Stand-in for Glide GifDrawable: an animated drawable (no GIF is shown in this app).
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.ColorDrawable;

/**
 * Draws only a plain colour, unlike Glide's animated GIF frames.
 */
public class GifDrawable extends ColorDrawable {
}
