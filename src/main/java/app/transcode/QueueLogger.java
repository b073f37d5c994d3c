/*
 * The constructor used fixes the role, and the three fields change meaning with it. Calling a
 * logger method on a transcoder instance, or transcode on a logger instance, fails with a
 * ClassCastException. As a logger, every level reports enabled, and every call becomes a
 * SubstituteLoggingEvent appended to the queue. As a transcoder, it wraps a bitmap drawable's
 * bitmap in a pooled BitmapResource for the bitmap transcoder. It passes GIF drawable resources
 * unchanged to the GIF transcoder.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Queue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

/**
 * Serves two roles: a logger that queues events, or a drawable transcoder that
 * delegates bitmap drawables and animated drawables to two other transcoders.
 */
public class QueueLogger implements ResourceTranscoder, Logger {
    public Object nameOrPool;
    public Object loggerOrBitmapTranscoder;
    public Object queueOrGifTranscoder;

    public QueueLogger(SubstituteLogger logger, Queue queue) {
        this.loggerOrBitmapTranscoder = logger;
        // The name is taken from the wrapped logger so that getName can report it.
        this.nameOrPool = logger.name;
        this.queueOrGifTranscoder = queue;
    }

    public void logEvent(int level, Marker marker, String message, Object[] arguments, Throwable throwable) {
        SubstituteLoggingEvent event = new SubstituteLoggingEvent();
        // The event records the time and the thread name at the moment it is queued, not when it
        // is read.
        event.timeStamp = System.currentTimeMillis();
        event.level = level;
        event.logger = (SubstituteLogger) this.loggerOrBitmapTranscoder;
        event.marker = marker;
        event.message = message;
        event.threadName = Thread.currentThread().getName();
        event.argArray = arguments;
        event.throwable = throwable;
        ((Queue) this.queueOrGifTranscoder).add(event);
    }

    public QueueLogger(BitmapPool pool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder gifTranscoder) {
        this.nameOrPool = pool;
        this.loggerOrBitmapTranscoder = bitmapTranscoder;
        this.queueOrGifTranscoder = gifTranscoder;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // The resource must hold a Drawable, or this cast throws.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped together with the pool so that the pool can get it back when
            // the new resource is recycled.
            return ((ResourceTranscoder) this.loggerOrBitmapTranscoder).transcode(
                    BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.nameOrPool),
                    options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.queueOrGifTranscoder).transcode(resource, options);
        }
        // Any other drawable type yields null, meaning no transcoded resource.
        return null;
    }

    @Override
    public void warn(String message, Throwable throwable) {
        logAt(2, null, message, throwable);
    }

    @Override
    public void error(String message, Throwable throwable) {
        logAt(1, null, message, throwable);
    }

    @Override
    public void debug(String message) {
        logAt(4, null, message, null);
    }

    /**
     * Shared path for every level method. Levels run 1 error, 2 warn, 3 info, 4 debug and 5 trace,
     * and the argument array is always null.
     */
    public void logAt(int level, Marker marker, String message, Throwable throwable) {
        logEvent(level, marker, message, null, throwable);
    }

    @Override
    public void error(String message) {
        logAt(1, null, message, null);
    }

    @Override
    public String getName() {
        return (String) this.nameOrPool;
    }

    @Override
    public void info(String message) {
        logAt(3, null, message, null);
    }

    @Override
    public boolean isDebugEnabled() {
        // Every level reports enabled, so no message is filtered out before it reaches the queue.
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void trace(String message) {
        logAt(5, null, message, null);
    }

    @Override
    public void warn(String message) {
        logAt(2, null, message, null);
    }
}
