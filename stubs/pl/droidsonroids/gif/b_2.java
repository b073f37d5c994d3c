// Stand-in for android-gif-drawable GifDrawable (b_2): its listener list h (no GIF is shown in this app).
package pl.droidsonroids.gif;

import android.graphics.drawable.ColorDrawable;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.policy.GifEventListener;

public class b_2 extends ColorDrawable {
    public final ConcurrentLinkedQueue<GifEventListener> h = new ConcurrentLinkedQueue<>();
}
