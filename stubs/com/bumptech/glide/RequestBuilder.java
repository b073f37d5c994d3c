// Stand-in for Glide RequestBuilder: decodes the model (Bitmap, byte[], path, File, Uri, resource id, Drawable)
// with BitmapFactory on the calling thread and hands it to an ImageView or a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder<T> {
    private final Context context;
    private final boolean asBitmap;
    private Object model;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    private Drawable drawable() {
        try {
            Object m = model;
            if (m instanceof Drawable) return (Drawable) m;
            if (m instanceof Integer) return context.getDrawable((Integer) m);
            Bitmap b = null;
            // Decodes at full size, uncached, unlike Glide.
            if (m instanceof Bitmap) b = (Bitmap) m;
            else if (m instanceof byte[]) b = BitmapFactory.decodeByteArray((byte[]) m, 0, ((byte[]) m).length);
            else if (m instanceof File) b = BitmapFactory.decodeFile(((File) m).getPath());
            else if (m instanceof String && !((String) m).contains("://")) b = BitmapFactory.decodeFile((String) m);
            else if (m != null) {
                // Web URLs fail here, since the content resolver opens only content, file and
                // resource schemes; Glide fetches them over the network.
                try (InputStream in = context.getContentResolver().openInputStream(m instanceof Uri ? (Uri) m : Uri.parse(m.toString()))) {
                    b = BitmapFactory.decodeStream(in);
                }
            }
            return b == null ? null : new BitmapDrawable(context.getResources(), b);
        } catch (Exception e) {
            return null;
        }
    }

    private Object resource(Drawable d) {
        if (!asBitmap) return d;
        if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new android.graphics.Canvas(b));
        return b;
    }

    public void into(ImageView view) {
        Drawable d = drawable();
        if (d != null) view.setImageDrawable(d);
    }

    public void into(CustomTarget target) {
        Drawable d = drawable();
        if (d == null) target.onLoadFailed(null);
        else target.onResourceReady(resource(d), null);
    }

    /** Loads on the calling thread and hands the result to the target through the executor. */
    public void into(CustomTarget target, Object listener, RequestBuilder<?> options, java.util.concurrent.Executor executor) {
        // listener and options are never used; Glide reports to the listener and applies the
        // options.
        executor.execute(() -> into(target));
    }
}
