// Stand-in for android-gif-drawable GifDrawable: its listener list (no GIF is shown in this app).
package pl.droidsonroids.gif;

import android.graphics.drawable.ColorDrawable;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Draws a plain colour and never fires its listeners, unlike android-gif-drawable's GifDrawable,
 * which decodes and animates the GIF.
 */
public class GifDrawable extends ColorDrawable {
    public final ConcurrentLinkedQueue<AnimationListener> mListeners = new ConcurrentLinkedQueue<>();
}
