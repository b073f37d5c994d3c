// Stand-in for Glide CustomTarget: receives the loaded resource, or the failure / clear.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget {
    public abstract void onResourceReady(Object resource, Transition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }
}
