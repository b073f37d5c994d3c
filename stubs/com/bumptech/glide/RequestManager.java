// Stand-in for Glide RequestManager: asBitmap / asDrawable choose what the builder hands out.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    /**
     * Holds only a context; Glide's manager also follows a lifecycle.
     */
    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context, false);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
