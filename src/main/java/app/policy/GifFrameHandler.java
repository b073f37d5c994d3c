/*
 * Delivers GIF events on the main thread: a message whose what is -1 redraws the drawable, and any
 * other what is passed to every listener's onAnimationCompleted.
 */
package app.policy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class GifFrameHandler extends Handler
{
    public final WeakReference<GifDrawable> drawableRef;

    public GifFrameHandler(GifDrawable drawable)
    {
        // Bound to the main looper so redraws and listener callbacks run on the UI thread.
        super(Looper.getMainLooper());
        // The weak reference lets the drawable be collected; messages that arrive afterwards are
        // ignored.
        drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public void handleMessage(Message msg)
    {
        final GifDrawable drawable = drawableRef.get();
        if (drawable == null)
        {
            return;
        }
        /* -1 表示重绘，其他值分发给监听器 */
        if (msg.what == -1)
        {
            drawable.invalidateSelf();
        }
        else
        {
            for (AnimationListener listener : drawable.mListeners)
            {
                listener.onAnimationCompleted(msg.what);
            }
        }
    }
}
